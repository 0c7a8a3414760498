/*
 * Image-load callback that resizes a RichSelectView's left icon to the loaded bitmap's aspect
 * ratio. It keeps the icon's current layout height and derives the width from it. Failures leave
 * the icon as it is.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;

import com.taobao.android.trade.protocol.ImageLoadListener;
import com.taobao.android.trade.protocol.ImageResult;

class ImageSizeListener implements ImageLoadListener {

    final RichSelectView holder;

    ImageSizeListener(RichSelectView holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(ImageResult imageLoadResult) {
        if (imageLoadResult != null) {
            BitmapDrawable drawable = imageLoadResult.drawable;
            if (drawable != null && drawable.getBitmap() != null) {
                int width = drawable.getBitmap().getWidth();
                int height = drawable.getBitmap().getHeight();
                if (width > 0 && height > 0) {
                    ViewGroup.LayoutParams params = holder.leftIcon.getLayoutParams();
                    if (params != null) {
                        // The width is bitmap width divided by bitmap height, times the layout
                        // height, truncated; e.g. a 200×100 bitmap with a layout height of 40
                        // gives a width of 80. The positive-size check above rules out dividing by
                        // zero.
                        params.width = (int) ((float) width / height * params.height);
                        holder.leftIcon.setLayoutParams(params);
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(ImageResult imageLoadResult) {

    }
}
