/*
 * Wraps a Runnable so the thread running it drops to Android's background priority before the
 * wrapped task runs.
 */
package com.taobao.downloader.util;

import android.os.Process;

import com.taobao.verify.Verifier;

final class LowPriorityRunnable implements Runnable {
    
    final Runnable runnable;
    
    LowPriorityRunnable(Runnable runnable) {
        this.runnable = runnable;
        // never runs; only keeps a reference to Verifier
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
    
    @Override
    public final void run() {
        // Nothing restores the old priority, so the executing thread stays at background priority
        // after run returns.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        runnable.run();
    }
    
}
