/*
 * Image load listener for one gallery item: it records each outcome in the holder's shared
 * mLoadError flag and, on failure, swaps in a placeholder drawable.
 */
package com.taobao.android.detail.kit.subitem;


import com.taobao.android.detail.kit.R;
import android.widget.ImageView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.trade.protocol.ImageLoadListener;
import com.taobao.android.trade.protocol.ImageResult;

class ImageLoadCallback implements ImageLoadListener {
    final GalleryItemHolder holder;
    final AliImageView imageView;

    ImageLoadCallback(GalleryItemHolder holder, AliImageView imageView) {
        this.holder = holder;
        this.imageView = imageView;
    }

    @Override // com.taobao.android.trade.protocol.ImageLoadListener
    public void onSuccess(ImageResult result) {
        this.holder.mLoadError = false;
    }

    public void onFailure(ImageResult result) {
        this.holder.mLoadError = true;
        // A failure while setting the placeholder is swallowed, so the scale type below is still
        // applied.
        try {
            this.imageView.setImageResource(R.drawable.detail_img_load_fail);
        } catch (Throwable th) {
        }
        // CENTER_INSIDE keeps the placeholder from being scaled up past its own size.
        this.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }
}
