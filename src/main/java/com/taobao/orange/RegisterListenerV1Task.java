/*
 * Runnable queued by OrangeConfig2 for V1 listeners. It wraps the listener in an
 * OrangeConfigListenerStubV1 and registers that stub with ConfigCenter for the given group names.
 * Failures are logged, not thrown.
 */
package com.taobao.orange;

import com.taobao.orange.aidl.OrangeConfigListenerStubV1;
import com.taobao.orange.util.OLog;

class RegisterListenerV1Task implements Runnable {

    final OrangeConfig2 orangeConfig;
    final OrangeConfigListenerV1 listener;
    final String[] groupNames;

    RegisterListenerV1Task(OrangeConfig2 orangeConfig, OrangeConfigListenerV1 listener, String[] groups) {
        this.orangeConfig = orangeConfig;
        this.listener = listener;
        this.groupNames = groups;
    }

    @Override
    public void run() {
        try {
            // A new stub is built on each run, so registering the same listener twice produces two
            // distinct stub objects.
            OrangeConfigListenerStubV1 stub = new OrangeConfigListenerStubV1(listener);
            ConfigCenter.getInstance().registerListener(groupNames, stub);
        } catch (Throwable e) {
            OLog.e("OrangeConfig", "registerListener", e);
            e.printStackTrace();
        }
    }
}
