/*
 * Posted by showRecentsTip after the tip is inflated; it starts the tip's grow-in through
 * popTipView(true).
 */
package com.taobao.ju.android.detail.activity;

/**
 * 弹出Recents Tip的Runnable
 * 
 */
class PopRecentsTipRunnable implements Runnable {
    final ItemDetailActivity activity;

    PopRecentsTipRunnable(ItemDetailActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        activity.popTipView(true);
    }
}
