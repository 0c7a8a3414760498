/*
 * Runnable that calls bindService on the given OrangeConfig on whatever thread runs it.
 */
package com.taobao.orange;

class BindServiceTask implements Runnable {

    final OrangeConfig orangeConfig;

    BindServiceTask(OrangeConfig orangeConfig) {
        this.orangeConfig = orangeConfig;
    }

    @Override
    public void run() {
        orangeConfig.bindService();
    }
}
