/*
 * Posted by init for each listener already registered, delivering onInitStarted on the main
 * looper.
 */
package com.taobao.barrier.core;

final class InitStartNotifier implements Runnable {
    InitStartNotifier(BarrierManager.InitProcedureListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitStarted();
    }

    final BarrierManager.InitProcedureListener listener;
}
