/*
 * Start action for reloadContentView's screenshot fade: it zeroes the content view's alpha, so the
 * content fades in to 1 from fully transparent.
 */
package com.taobao.ju.android.detail.activity;

/**
 * 
 * 内容Alpha
 * 
 */
class ContentAlphaRunnable implements Runnable {
    final ItemDetailActivity activity;

    ContentAlphaRunnable(ItemDetailActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        activity.mContentView.setAlpha(0);
    }
}
