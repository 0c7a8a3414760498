/*
 * Click listener that forwards a page view's click to the adapter's gallery listener, which it
 * reads at click time and skips when null.
 */
package com.taobao.android.detail.kit.extract.gallery;

import android.view.View;

class AdapterClickListener implements View.OnClickListener {

    final BaseGalleryViewAdapter adapter;

    AdapterClickListener(BaseGalleryViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.mGalleryListener != null) {
            adapter.mGalleryListener.onClick(v);
        }
    }
}
