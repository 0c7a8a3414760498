/*
 * Collects the call stack of the thread that issues an MTOP request and passes it, with the
 * request's API name and version, to UploadStackTraceClient.execute along with the global ttid,
 * then logs it at error level under NetDaemon's tag. Two static checks sit beside it: whether the
 * app is built debuggable, and whether the caller runs on the main thread.
 */
package com.taobao.android.trade.boost.daemon;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.util.Log;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.global.SDKConfig;

public class MtopRuntimeInfoCollector {


    public static void collect(MtopRequest request) {
        // A null request does nothing: no upload and no log.
        if (request != null) {
            String apiName = request.apiName;
            String version = request.version;
            StackTraceElement[] stackTraceElements = Thread.currentThread()
                    .getStackTrace();
            StringBuilder stringBuilder = new StringBuilder();
            if (stackTraceElements != null) {
                for (StackTraceElement stackTraceElement : stackTraceElements) {
                    // Each frame is followed by a comma, so the text ends with one; two frames
                    // give "a,b,".
                    stringBuilder.append(stackTraceElement.toString()).append(",");
                }
            }
            String stackTrace = stringBuilder.toString();
            UploadStackTraceParams params = new UploadStackTraceParams(
                    apiName, version, stackTrace, null);
            UploadStackTraceClient pClient = new UploadStackTraceClient();
            pClient.execute(params, null,
                    SDKConfig.getInstance().getGlobalTtid());


            Log.e(NetDaemon.TAG, "[MtopRuntimeInfoCollector collect], stackTrace:" + stackTrace);
        }
    }

    public static boolean isDebuggable() {
        boolean debuggable = false;
        Context context = SDKConfig.getInstance().getGlobalContext();
        if (context != null) {
            ApplicationInfo info = context.getApplicationContext().getApplicationInfo();
            if (info != null) {
                // Stays false when there is no global context or application info.
                debuggable = (0 != (info.flags & ApplicationInfo.FLAG_DEBUGGABLE));
            }
        }
        return debuggable;
    }

    public static boolean isCurrentInMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
