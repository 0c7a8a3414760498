/*
 * Writes log messages through android.util.Log, formatting each message with its arguments before
 * passing it on.
 */
package com.taobao.tcommon.log;

import android.util.Log;

/**
 * Android平台的Logger实现
 */

public class AndroidLogger extends Logger {
    /**
     * Levels are android.util.Log constants, so by default only WARN and above pass isLoggable.
     * The output methods below do not check it themselves; any filtering depends on callers asking
     * isLoggable first.
     */
    private int minLevel = Log.WARN;

    @Override
    public boolean isLoggable(int level) {
        return level >= minLevel;
    }

    @Override
    public void setMinLevel(int level) {
        minLevel = level;
    }

    @Override
    public void v(String tag, String msg, Object... args) {
        Log.v(tag, formatMessage(msg, args));
    }

    @Override
    public void d(String tag, String msg, Object... args) {
        Log.d(tag, formatMessage(msg, args));
    }

    @Override
    public void i(String tag, String msg, Object... args) {
        Log.i(tag, formatMessage(msg, args));
    }

    @Override
    public void w(String tag, String msg, Object... args) {
        Log.w(tag, formatMessage(msg, args));
    }

    @Override
    public void e(String tag, String msg, Object... args) {
        Log.e(tag, formatMessage(msg, args));
    }
}
