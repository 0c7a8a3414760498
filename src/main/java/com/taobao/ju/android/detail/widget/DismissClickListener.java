package com.taobao.ju.android.detail.widget;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final GalleryPopupWindow popupWindow;
    DismissClickListener(GalleryPopupWindow galleryPopupWindow) {
        popupWindow = galleryPopupWindow;
    }

    @Override
    public void onClick(View v) {
        // Closes the whole gallery popup window on any click.
        popupWindow.dismissGalleryPopupWindow();
    }
}
