/*
 * Adapts a UTCrashHandlerWapper to the catcher manager's listener interface: each uncaught
 * exception goes straight to the wrapper, and its returned map is the result.
 */
package com.alibaba.motu.crashreporter;

import com.ut.mini.crashhandler.UTCrashHandlerWapper;

import java.util.Map;

/**
 * UTCrashHandler wrapper-handler
 */
class UTCrashHandlerAdapter implements CatcherManager.UncaughtExceptionLinster {
    final MotuCrashReporter reporter;
    final UTCrashHandlerWapper wrapper;

    UTCrashHandlerAdapter(MotuCrashReporter reporter, UTCrashHandlerWapper wrapper) {
        this.reporter = reporter;
        this.wrapper = wrapper;
    }

    @Override
    public boolean originalEquals(Object obj) {
        // Compares the wrapped handler rather than this adapter, so the original object can be
        // matched; gives false when either is null.
        return wrapper != null && obj != null && wrapper.equals(obj);
    }

    @Override
    public Map<String, Object> onUncaughtException(Thread thread, Throwable ex) {
        return wrapper.onCrashCaught(thread, ex);
    }
}
