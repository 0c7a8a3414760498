/*
 * Runs once, just before the next draw: it unregisters itself from the recent-list container's
 * view tree observer and hides that container.
 */
package com.taobao.ju.android.detail.activity;

import android.view.View;
import android.view.ViewTreeObserver;

class RecentListPreDrawListener implements ViewTreeObserver.OnPreDrawListener{

    final ItemDetailActivity activity;

    RecentListPreDrawListener(ItemDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        // Remove this one-shot listener
        activity.mRecentListContainer.getViewTreeObserver().removeOnPreDrawListener(this);
        activity.mRecentListContainer.setVisibility(View.GONE);
        // Returning false cancels this drawing pass, so the frame that would still show the
        // container is dropped.
        return false;
    }
}
