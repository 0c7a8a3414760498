/*
 * Attach-state listener tied to a GalleryViewModel. Both callbacks are empty, so attaching or
 * detaching the watched view triggers no work at all.
 */
package com.taobao.android.detail.kit.container.biz;

import android.view.View;

class ModelAttachListener implements View.OnAttachStateChangeListener {
    final GalleryViewModel owner;


    ModelAttachListener(GalleryViewModel model) {
        owner = model;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
