/*
 * Runnable that sets the activity's shake counter mShakeCount back to zero when run.
 */
package com.taobao.ju.android.activity.base;

class ShakeResetRunnable implements Runnable {

    final JuPluginBaseActivity activity;

    ShakeResetRunnable(JuPluginBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mShakeCount = 0;
    }
}
