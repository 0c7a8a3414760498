// Stand-in for the downloader SDK's settings (com.taobao.downloader.Configuration): the app's context and the adapters
// that the host hands in (cloud config, DNS, monitor, connection class, thread executor). The app sets none, so the
// SDK's own defaults run (HttpURLConnection, a background thread, no monitor).
package com.taobao.downloader;

import android.content.Context;

import com.taobao.downloader.adpater.CloundConfigAdapter;
import com.taobao.downloader.adpater.DnsService;
import com.taobao.downloader.adpater.Monitor;
import com.taobao.downloader.download.protocol.DLConnection;

public class Configuration {
    public static Context sContext;
    public static CloundConfigAdapter cloundConfigAdapter;
    public static DnsService dnsService;
    public static Monitor monitor;
    public static Class<? extends DLConnection> dlConnectionClazz;
    public static Executor threadExecutor;

    /** Runs the SDK's tasks, an urgent one first. */
    public interface Executor {
        void execute(Runnable task, boolean urgent);
    }
}
