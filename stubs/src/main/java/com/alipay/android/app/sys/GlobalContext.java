// Stand-in for the Alipay cashier's global context (outside code that can't be had): when the process started and
// where the cashier keeps its logs (a folder under the application's files).
package com.alipay.android.app.sys;

import android.content.Context;

import java.io.File;

public class GlobalContext {

    private static final GlobalContext INSTANCE = new GlobalContext();
    private final long processTime = System.currentTimeMillis();
    private final Config config = new Config();

    public static GlobalContext getInstance() {
        return INSTANCE;
    }

    public long getProcessTime() {
        return processTime;
    }

    public Context getContext() {
        return MspContextHolder.getInstance().getContext();
    }

    // Whether a paused cashier reports a fingerprint time-out; the stand-in's cashier never waits for one.
    public boolean isOnPauseSendFbTimeout() {
        return false;
    }

    public Config getConfig() {
        return config;
    }

    public static class Config {
        public String getLogsPath() {
            Context context = MspContextHolder.getInstance().getContext();
            return new File(context.getFilesDir(), "msp_logs").getPath();
        }
    }
}
