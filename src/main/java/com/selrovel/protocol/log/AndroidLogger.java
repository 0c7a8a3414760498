/*
 * Logger2 backed by android.util.Log. Only error and errorWithThrowable reach the system log, and
 * only when Log.isLoggable reports VERBOSE as enabled for TAG. debug, warn and info discard their
 * message.
 */
package com.selrovel.protocol.log;

import android.util.Log;

import com.taobao.verify.Verifier;

/**
 * use default android logger
 * 
 */
public class AndroidLogger implements Logger2 {

    static String TAG = "";

    public AndroidLogger() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public void debug(String format) {
    }

    /**
     * String.format runs before the call to debug, so the formatting cost and any
     * IllegalFormatException still occur even though debug drops the text.
     */
    public void debugFormat(String format, Object... args) {
        debug(String.format(format, args));
    }

    public void warn(String format) {
    }

    public void info(String format) {
    }

    public void error(String format) {
        if (isLoggable())
            Log.e(TAG, format);
    }

    public void errorWithThrowable(String format, Throwable throwable) {
        if (isLoggable())
            Log.e(TAG, format, throwable);
    }


    public void warnFormat(String format, Object... args) {
        warn(String.format(format, args));
    }


    public void infoFormat(String format, Object... args) {
        info(String.format(format, args));
    }

    /**
     * VERBOSE is the lowest Android level, so error lines appear only when TAG is allowed to log
     * at every level.
     */
    private boolean isLoggable() {
        return Log.isLoggable(TAG, Log.VERBOSE);
    }

}
