/*
 * A static logging front end that forwards every call to one replaceable LogProvider, which is the
 * built-in DefaultLogger until set installs another. The provider field is volatile, so a
 * replacement made on one thread is seen by logging calls on other threads.
 */
package com.taobao.android.modular;

import android.util.Log;

/**
 * desc : 日志管理系统，只可以有一个实现。
 */
public class MLog {

    private static final LogProvider DEFAULT_LOGGER = new DefaultLogger();
    private static volatile LogProvider mLogger = DEFAULT_LOGGER;

    /**
     * 设置日志类
     * @param mLogger 日志类
     */
    public static void set(LogProvider mLogger) {
        // Replaces the provider used by all later logging calls from any thread.
        MLog.mLogger = mLogger;
    }

    public static void e(String tag, String content) {
        mLogger.e(tag, content);
    }

    public static void e(String tag, String content, Throwable tr) {
        mLogger.e(tag, content, tr);
    }

    public static void w(String tag, String content, Throwable tr) {
        mLogger.w(tag, content, tr);
    }

    public static void w(String tag, String content) {
        mLogger.w(tag, content);
    }

    public static void d(String tag, String content) {
        mLogger.d(tag, content);
    }
    /**
     * The fallback provider sends errors to android.util.Log and drops warning and debug messages.
     */
    private static final class DefaultLogger implements LogProvider {

        @Override
        public void e(String tag, String content) {
            Log.e(tag, content);
        }

        @Override
        public void e(String tag, String content, Throwable tr) {
            Log.e(tag, content, tr);
        }

        @Override
        public void w(String tag, String content) {
        }

        @Override
        public void w(String tag, String content, Throwable tr) {
        }

        @Override
        public void d(String tag, String content) {

        }
    }
}
