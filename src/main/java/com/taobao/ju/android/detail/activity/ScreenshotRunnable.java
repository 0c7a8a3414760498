/*
 * Hides the activity's screenshot view and asks the recents fragment to scroll to its next item.
 * It then clears both the start action and the end action on the screenshot's ViewCompat animator.
 */
package com.taobao.ju.android.detail.activity;

import android.support.v4.view.ViewCompat;
import android.view.View;

import com.taobao.ju.android.detail.recents.RecentsFragment;

class ScreenshotRunnable implements Runnable{
    final ItemDetailActivity activity;
    final RecentsFragment fragment;

    ScreenshotRunnable(ItemDetailActivity activity, RecentsFragment fragment){
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        activity.mScreenshot.setVisibility(View.GONE);
        fragment.scollToNextItem();
        ViewCompat.animate(activity.mScreenshot).withStartAction(null).withEndAction(null);
    }
}
