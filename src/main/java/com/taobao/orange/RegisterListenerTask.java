/*
 * Runnable queued by OrangeConfig2 for the deprecated listener type. It wraps the listener in an
 * OrangeConfigListenerStub and registers that stub with ConfigCenter for the given group names.
 * Failures are logged, not thrown.
 */
package com.taobao.orange;

import com.taobao.orange.aidl.OrangeConfigListenerStub;
import com.taobao.orange.util.OLog;

class RegisterListenerTask implements Runnable {

    final OrangeConfig2 orangeConfig;
    final OrangeConfigListener listener;
    final String[] groupNames;

    RegisterListenerTask(OrangeConfig2 orangeConfig, OrangeConfigListener listener, String[] groups) {
        this.orangeConfig = orangeConfig;
        this.listener = listener;
        this.groupNames = groups;
    }

    @Override
    public void run() {
        try {
            // A new stub is built on each run, so registering the same listener twice produces two
            // distinct stub objects.
            OrangeConfigListenerStub listenerStub = new OrangeConfigListenerStub(listener);
            ConfigCenter.getInstance().registerListener(groupNames, listenerStub);
        } catch (Throwable e) {
            OLog.e("OrangeConfig", "registerListener", e);
            e.printStackTrace();
        }
    }
}
