/*
 * End action of reloadContentView's screenshot fade: it animates the screenshot's alpha back to 1
 * and clears its actions, shows the action bar, and hides the screenshot.
 */
package com.taobao.ju.android.detail.activity;

import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * 
 * 淡出
 * 
 */
class ScreenshotFadeEndRunnable implements Runnable {
    final ItemDetailActivity activity;

    ScreenshotFadeEndRunnable(ItemDetailActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        ViewCompat.animate(activity.mScreenshot).alpha(1).withEndAction(null).withStartAction(null);
        activity.getJuActionBar().show();
        activity.mScreenshot.setVisibility(View.GONE);
    }
}
