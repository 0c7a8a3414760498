/*
 * Routes phenix log output to TLog or to android.util.Log, chosen once when the logger is created
 * by whether the TLog adapter reports itself valid. isLoggable applies a threshold. A level set
 * through setMinLevel wins; otherwise the threshold comes from TLog's configured level letter,
 * re-read periodically. With neither, every level passes. The v, d, i, w and e methods format
 * through the inherited formatMessage and write without calling isLoggable themselves.
 */
package com.taobao.phenix.compat;

import android.text.TextUtils;

import com.taobao.tcommon.log.Logger;
import com.taobao.tlog.adapter.TLogAdapter;

/**
 * Logger implementation which outputs phenix specified log via TLog or Android.Log
 */
public class TLogLogger extends Logger {
    /**
     * Null until setMinLevel is called. Once set, it overrides the TLog level for the rest of the
     * logger's life.
     */
    private Integer minLevel;
    private boolean tlogEnabled = TLogAdapter.isValid();
    /**
     * -1 marks that the TLog level has never been read. Afterwards it counts checks since the last
     * read.
     */
    private int refreshCounter = -1;
    private int cachedLogLevel;

    /**
     * Maps the first letter of the TLog level to an android.util.Log priority. 'L' gives
     * Integer.MAX_VALUE, so no level passes, and an unknown letter falls back to ERROR.
     */
    private int parseLevel(char level) {
        int intLevel;
        switch (level) {
            case 'V': intLevel = android.util.Log.VERBOSE; break;
            case 'D': intLevel = android.util.Log.DEBUG; break;
            case 'I': intLevel = android.util.Log.INFO; break;
            case 'W': intLevel = android.util.Log.WARN; break;
            case 'E': intLevel = android.util.Log.ERROR; break;
            case 'L': intLevel = Integer.MAX_VALUE; break;
            default: intLevel = android.util.Log.ERROR;
        }
        return intLevel;
    }

    @Override
    public void setMinLevel(int level) {
        minLevel = level;
    }

    @Override
    public boolean isLoggable(int level) {
        if (minLevel != null) {
            return level >= minLevel;
        }
        if (tlogEnabled) {
            // re-read the TLog level on first use and then every 200 checks
            if (refreshCounter < 0 || ++refreshCounter > 200) {
                String tlogLevel = TLogAdapter.getLogLevel();
                // A null or empty level string counts as ERROR, so only errors pass until TLog
                // reports a level.
                cachedLogLevel = TextUtils.isEmpty(tlogLevel) ? android.util.Log.ERROR : parseLevel(tlogLevel.charAt(0));
                refreshCounter = 0;
            }
            return level >= cachedLogLevel;
        }
        // Without TLog and without a set minimum, nothing is filtered.
        return true;
    }

    @Override
    public void v(String tag, String format, Object... args) {
        if (tlogEnabled) {
            TLogAdapter.logv(tag, formatMessage(format, args));
        } else {
            android.util.Log.v(tag, formatMessage(format, args));
        }
    }

    @Override
    public void d(String tag, String format, Object... args) {
        if (tlogEnabled) {
            TLogAdapter.logd(tag, formatMessage(format, args));
        } else {
            android.util.Log.d(tag, formatMessage(format, args));
        }
    }

    @Override
    public void i(String tag, String format, Object... args) {
        if (tlogEnabled) {
            TLogAdapter.logi(tag, formatMessage(format, args));
        } else {
            android.util.Log.i(tag, formatMessage(format, args));
        }
    }

    @Override
    public void w(String tag, String format, Object... args) {
        if (tlogEnabled) {
            TLogAdapter.logw(tag, formatMessage(format, args));
        } else {
            android.util.Log.w(tag, formatMessage(format, args));
        }
    }

    @Override
    public void e(String tag, String format, Object... args) {
        if (tlogEnabled) {
            TLogAdapter.loge(tag, formatMessage(format, args));
        } else {
            android.util.Log.e(tag, formatMessage(format, args));
        }
    }
}
