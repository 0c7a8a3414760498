/*
 * Main-thread task that replays an aborted startup to a late listener: onInitStarted first, then
 * onInitAborted.
 */
package com.taobao.barrier.core;

final class InitAbortedNotifier implements Runnable {
    InitAbortedNotifier(BarrierManager.InitProcedureListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitStarted();
        listener.onInitAborted();
    }

    final BarrierManager.InitProcedureListener listener;
}
