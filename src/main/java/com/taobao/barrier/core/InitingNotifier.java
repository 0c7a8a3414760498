/*
 * Posted for a listener added while startup runs; its completion arrives later through
 * BarrierHandler's listener loop.
 */
package com.taobao.barrier.core;

final class InitingNotifier implements Runnable {
    InitingNotifier(BarrierManager.InitProcedureListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitStarted();
    }

    final BarrierManager.InitProcedureListener listener;
}
