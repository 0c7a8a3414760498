/*
 * Turns a tap reported by the photo view attacher into a call to the gallery listener's onClick.
 * The tap coordinates are not used, and nothing happens when no listener is set.
 */
package com.taobao.android.detail.kit.extract.gallery;

import android.view.View;

import com.taobao.android.detail.kit.view.widget.base.photo.PhotoViewAttacher;

class PageTapListener implements PhotoViewAttacher.OnViewTapListener {

    final GalleryPageViewAdapter adapter;

    PageTapListener(GalleryPageViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onViewTap(View view, float x, float y) {

        if (adapter.mGalleryListener != null) {
            adapter.mGalleryListener.onClick(view);
        }
    }
}
