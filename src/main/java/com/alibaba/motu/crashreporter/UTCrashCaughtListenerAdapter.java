/*
 * Adapts an IUTCrashCaughtListener to the catcher manager's listener interface, passing each
 * uncaught exception straight to the listener and returning its map.
 */
package com.alibaba.motu.crashreporter;

import java.util.Map;

/**
 * Listener wrapper-handler
 */
class UTCrashCaughtListenerAdapter implements CatcherManager.UncaughtExceptionLinster {
    final MotuCrashReporter reporter;
    final IUTCrashCaughtListener listener;

    UTCrashCaughtListenerAdapter(MotuCrashReporter reporter, IUTCrashCaughtListener listener) {
        this.reporter = reporter;
        this.listener = listener;
    }

    @Override
    public boolean originalEquals(Object obj) {
        // Compares the wrapped listener rather than this adapter, so the original object can be
        // matched; gives false when either is null.
        return listener != null && obj != null && listener.equals(obj);
    }

    @Override
    public Map<String, Object> onUncaughtException(Thread thread, Throwable ex) {
        return listener.onCrashCaught(thread, ex);
    }
}
