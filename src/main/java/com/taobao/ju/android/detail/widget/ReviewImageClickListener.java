/*
 * On click, first calls reviewBitImage on the gallery popup and then dismissPopup, in that order.
 */
package com.taobao.ju.android.detail.widget;

import android.view.View;

class ReviewImageClickListener implements View.OnClickListener {

    final GalleryPopupWindow popupWindow;
    ReviewImageClickListener(GalleryPopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.reviewBitImage();
        popupWindow.dismissPopup();

    }
}
