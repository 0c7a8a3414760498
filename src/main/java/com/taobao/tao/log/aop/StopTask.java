/*
 * Runnable that calls stop on the AopManager given at construction each time it runs.
 */
package com.taobao.tao.log.aop;

class StopTask implements Runnable {
    final AopManager manager;

    StopTask(AopManager owner) {
        this.manager = owner;
    }

    @Override
    public void run() {
        manager.stop();// 调用stop
    }
}
