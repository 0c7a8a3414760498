/*
 * Attach-state listener tied to a GalleryViewModelEx. Both callbacks are empty, so attaching or
 * detaching the watched view triggers no work.
 */
package com.taobao.android.detail.kit.container.biz;

import android.view.View;

class ExAttachStateListener implements View.OnAttachStateChangeListener {
    final GalleryViewModelEx owner;

    ExAttachStateListener(GalleryViewModelEx ex) {
        owner = ex;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
