/*
 * Posted for a listener added after startup finished; replays the sequence by calling
 * onInitStarted and then onInitCompleted.
 */
package com.taobao.barrier.core;

final class InitCompletedNotifier implements Runnable {
    InitCompletedNotifier(BarrierManager.InitProcedureListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.onInitStarted();
        this.listener.onInitCompleted();
    }

    final BarrierManager.InitProcedureListener listener;
}
