// Stand-in for the cashier template engine's tracer (a billing service's core, can't be had): traces go to the
// Android log.
package com.alipay.android.app.cctemplate.log;

import android.util.Log;

public class LogTracer {

    private static final LogTracer INSTANCE = new LogTracer();

    public static LogTracer getInstance() {
        return INSTANCE;
    }

    public void traceInfo(String tag, String message) {
        Log.i("tpl", tag + ": " + message);
    }

    public void traceCount(String type, String name, String message) {
        Log.i("tpl", type + "/" + name + ": " + message);
    }

    public void traceException(String type, String name, String message) {
        Log.w("tpl", type + "/" + name + ": " + message);
    }

    public void traceException(String type, String name, Throwable e) {
        Log.w("tpl", type + "/" + name, e);
    }
}
