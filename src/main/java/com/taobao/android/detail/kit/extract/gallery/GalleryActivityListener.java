/*
 * Gallery listener that closes the gallery activity on any page click and ignores long presses.
 */
package com.taobao.android.detail.kit.extract.gallery;

import android.view.View;

class GalleryActivityListener implements TMGalleryListener {

    final GalleryActivity activity;
    GalleryActivityListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLongClick(View v) {
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
