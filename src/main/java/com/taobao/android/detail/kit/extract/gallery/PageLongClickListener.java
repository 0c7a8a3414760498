/*
 * Long-click listener that forwards to the adapter's gallery listener, reading it at event time.
 */
package com.taobao.android.detail.kit.extract.gallery;

import android.view.View;

class PageLongClickListener implements View.OnLongClickListener {

    final GalleryPageViewAdapter adapter;

    PageLongClickListener(GalleryPageViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {

        if (adapter.mGalleryListener != null) {
            adapter.mGalleryListener.onLongClick(v);
        }
        // Returning true marks the long press as consumed, so no click follows it.
        return true;
    }
}
