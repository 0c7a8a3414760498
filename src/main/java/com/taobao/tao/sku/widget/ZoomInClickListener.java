/*
 * Zoom-in button handler: steps the popup's image view zoom in, then refreshes which zoom buttons
 * stay enabled against the zoom limits.
 */
package com.taobao.tao.sku.widget;

import android.view.View;

import com.taobao.tao.sku.widget.multitouch.ImageViewTouch;

class ZoomInClickListener implements View.OnClickListener {
    final ZoomImagePopup owner;

    ZoomInClickListener(ZoomImagePopup parent) {
        owner = parent;
    }

    @Override
    public void onClick(View v) {
        ImageViewTouch imageView = owner.getImageView();
        imageView.zoomIn();
        owner.updateZoomButtons();
    }
}
