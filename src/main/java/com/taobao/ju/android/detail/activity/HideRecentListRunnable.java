/*
 * End action of the recent-list fade-out in onHistoryItemClicked: it clears the container's
 * pending actions, hides it, restores alpha 1 for the next showing and shows the action bar again.
 */
package com.taobao.ju.android.detail.activity;

import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * 隐藏Recents List的Runnable
 * 
 */
class HideRecentListRunnable implements Runnable {
    final ItemDetailActivity activity;

    HideRecentListRunnable(ItemDetailActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        ViewCompat.animate(activity.mRecentListContainer).withStartAction(null).withEndAction(null);
        activity.mRecentListContainer.setVisibility(View.GONE);
        activity.mRecentListContainer.setAlpha(1);
        activity.getJuActionBar().show();
    }
}
