/*
 * A delayed task that removes the tab-click tip by calling back into the LoadingTipManager it
 * holds.
 */
package com.taobao.ju.android.homepage.widget;

class CloseTabTipRunnable implements Runnable {
    final LoadingTipManager manager;

    CloseTabTipRunnable(LoadingTipManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.closeTabClickTip();
    }
}
