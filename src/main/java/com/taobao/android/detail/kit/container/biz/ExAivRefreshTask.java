/*
 * Runnable that brings the owner's time-tunnel view to the front, then asks the content view to
 * lay out and redraw so the new stacking order shows.
 */
package com.taobao.android.detail.kit.container.biz;

class ExAivRefreshTask implements Runnable {
    final GalleryViewModelEx owner;

    ExAivRefreshTask(GalleryViewModelEx ex) {
        owner = ex;
    }

    @Override
    public void run() {
        owner.mAivTimeTunnel.bringToFront();
        owner.mContentView.requestLayout();
        owner.mContentView.invalidate();
    }
}
