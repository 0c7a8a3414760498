/*
 * Zoom-out button handler: steps the popup's image view zoom out, then refreshes which zoom
 * buttons stay enabled against the zoom limits.
 */
package com.taobao.tao.sku.widget;

import android.view.View;

import com.taobao.tao.sku.widget.multitouch.ImageViewTouch;

class ZoomOutClickListener implements View.OnClickListener {
    final ZoomImagePopup owner;

    ZoomOutClickListener(ZoomImagePopup parent) {
        owner = parent;
    }

    @Override
    public void onClick(View v) {
        ImageViewTouch imageView = owner.getImageView();
        imageView.zoomOut();
        owner.updateZoomButtons();
    }
}
