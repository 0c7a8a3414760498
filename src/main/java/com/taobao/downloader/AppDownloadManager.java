/*
 * Holds process-wide static settings for the downloader: the Android context, pluggable monitor,
 * logger, thread executor and priority hooks, plus a concurrency value, all assigned by callers
 * rather than here.
 */
package com.taobao.downloader;

import android.content.Context;

import com.taobao.downloader.adpater.BizPriManager;
import com.taobao.downloader.adpater.Logger;
import com.taobao.downloader.adpater.Monitor;
import com.taobao.downloader.adpater.ThreadExecutor;
import com.taobao.verify.Verifier;

public class AppDownloadManager {

    public static Context sContext;
    public static Monitor monitor;
    public static Logger logger;
    public static ThreadExecutor threadExecutor;
    public static BizPriManager bizPriManager;

    /**
     * Public and non-final, so any caller can change this default of 2.
     */
    public static int CONCURRENT_DOWNLOAD_SIZE = 2;

    public AppDownloadManager() {
        // Never runs; only keeps a reference to Verifier.
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
}
