/*
 * Start action of the tip's grow-in in popTipView(true): it makes the tip visible when the
 * animation begins, unless mTipView has been cleared by then.
 */
package com.taobao.ju.android.detail.activity;

import android.view.View;

/**
 * 显示Tip的Runnable
 * 
 */
class ShowTipRunnable implements Runnable {
    final ItemDetailActivity activity;

    ShowTipRunnable(ItemDetailActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        if (activity.mTipView != null) {
            activity.mTipView.setVisibility(View.VISIBLE);
        }
    }
}
