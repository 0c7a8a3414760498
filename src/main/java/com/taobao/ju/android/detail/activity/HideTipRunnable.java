/*
 * End action of the tip's shrink animation in popTipView(false): it hides the tip and drops the
 * reference, so a null mTipView means no tip is in use.
 */
package com.taobao.ju.android.detail.activity;

import android.view.View;

/**
 * 隐藏Tip的Runnable
 * 
 */
class HideTipRunnable implements Runnable {
    final ItemDetailActivity activity;

    HideTipRunnable(ItemDetailActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        if (activity.mTipView != null) {
            activity.mTipView.setVisibility(View.GONE);
            activity.mTipView = null;
        }
    }
}
