/*
 * Closes the enlarged-image gallery when the view it is attached to is clicked, reaching the popup
 * through the adapter's galleryPopupWindow field.
 */
package com.taobao.ju.android.detail.widget;

import android.view.View;

class AdapterDismissClickListener implements View.OnClickListener {

    final GalleryPopupWindow.BigGalleryImageAdapter adapter;
    AdapterDismissClickListener(GalleryPopupWindow.BigGalleryImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.galleryPopupWindow.dismissGalleryPopupWindow();
    }

}
