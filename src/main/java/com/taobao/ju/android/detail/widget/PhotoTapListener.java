/*
 * Dismisses the enlarged-image gallery on any single tap, whether it lands on the photo or outside
 * it; the tap coordinates are not used.
 */
package com.taobao.ju.android.detail.widget;

import android.view.View;

import com.taobao.android.diva.player.feature.zoom.PhotoViewAttacher;

class PhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener {

    final GalleryPopupWindow.BigGalleryImageAdapter adapter;
    PhotoTapListener(GalleryPopupWindow.BigGalleryImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        adapter.galleryPopupWindow.dismissGalleryPopupWindow();

    }

    @Override
    public void onOutsidePhotoTap() {
        adapter.galleryPopupWindow.dismissGalleryPopupWindow();
    }
}
