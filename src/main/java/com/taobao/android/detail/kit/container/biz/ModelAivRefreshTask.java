/*
 * Runnable that brings the owner's time-tunnel view to the front, then asks the content view to
 * lay out and redraw so the new order is visible.
 */
package com.taobao.android.detail.kit.container.biz;

class ModelAivRefreshTask implements Runnable {
    final GalleryViewModel owner;

    ModelAivRefreshTask(GalleryViewModel model) {
        owner = model;
    }

    @Override
    public void run() {
        owner.mAivTimeTunnel.bringToFront();
        owner.mContentView.requestLayout();
        owner.mContentView.invalidate();
    }
}
