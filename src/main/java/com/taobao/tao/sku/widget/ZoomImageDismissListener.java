package com.taobao.tao.sku.widget;

import android.widget.ImageView;
import android.widget.PopupWindow;

/**
 * Each dismiss drops the image, the scale type and the text; the url is kept, so reloadImage can show it again.
 */
class ZoomImageDismissListener implements PopupWindow.OnDismissListener {
    final ZoomImagePopup owner;

    ZoomImageDismissListener(ZoomImagePopup owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        owner.flushImage();
        owner.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        owner.descText.setText("");
    }
}
