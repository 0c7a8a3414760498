/*
 * Long-click listener that forwards a long press to the adapter's gallery listener when one is
 * set.
 */
package com.taobao.android.detail.kit.extract.gallery;

import android.view.View;

class AdapterLongClickListener implements View.OnLongClickListener {

    final BaseGalleryViewAdapter adapter;

    AdapterLongClickListener(BaseGalleryViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.mGalleryListener != null) {
            adapter.mGalleryListener.onLongClick(v);
        }
        // Returning false leaves the long press unconsumed, so Android may still deliver a normal
        // click when the finger lifts.
        return false;
    }
}
