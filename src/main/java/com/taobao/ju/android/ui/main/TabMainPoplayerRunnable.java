/*
 * Runnable that asks the activity's extra provider to refresh its poplayer, but only while the
 * activity is still live.
 */
package com.taobao.ju.android.ui.main;

class TabMainPoplayerRunnable implements Runnable {

    final TabMainActivity activity;

    TabMainPoplayerRunnable(TabMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The provider check comes before get(), so get() is only called once a provider is
        // reported present.
        if (!activity.isFinishing() && activity.hasTabMainExtraProvider()) {
            activity.tabMainExtraProvider.get().updateJuPoplayer();
        }
    }
}
