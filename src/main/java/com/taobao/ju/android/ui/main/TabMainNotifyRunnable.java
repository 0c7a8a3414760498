/*
 * Wraps the activity's notification-switch state reporting in a Runnable so it can be posted or
 * scheduled.
 */
package com.taobao.ju.android.ui.main;

class TabMainNotifyRunnable implements Runnable {

    final TabMainActivity activity;

    TabMainNotifyRunnable(TabMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.reportNotificationSwitchState();
    }
}
