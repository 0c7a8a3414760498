/*
 * Receives the bitmap a helper JuImageView has loaded and sets it on the AliImageView the request
 * was made for, with one callback per target view.
 */
package com.taobao.ju.android.purchase.ext;

import android.graphics.Bitmap;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.ju.android.sdk.image.JuImageView;

class ImageLoadCallback implements JuImageView.LoadCallback{

    final ImageManagerImpl owner;

    final AliImageView view;

    ImageLoadCallback(ImageManagerImpl owner,AliImageView view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onLoadResult(Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }
}
