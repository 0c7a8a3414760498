package com.taobao.ju.android.jutrade.provider;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.trade.protocol.ImageLoadListener;
import com.taobao.android.trade.protocol.ImageResult;
import com.taobao.ju.android.common.jui.imageview.JuBaseImageView;

/**
 * The load callback of ImageManagerProvider: shows the loaded picture and tells the listener, if any,
 * of a loaded one.
 */
class ImageLoadStateCallback implements JuBaseImageView.LoadCallback {
    final ImageManagerProvider provider;
    final AliImageView imageView;
    final ImageLoadListener listener;
    final String url;

    ImageLoadStateCallback(ImageManagerProvider provider, AliImageView imageView, ImageLoadListener listener, String url) {
        this.provider = provider;
        this.imageView = imageView;
        this.listener = listener;
        this.url = url;
    }

    @Override
    public void onLoadResult(Drawable drawable) {
        imageView.setImageDrawable(drawable);
        if (drawable != null && listener != null) {
            ImageResult result = new ImageResult();
            result.url = url;
            result.drawable = drawable instanceof BitmapDrawable ? (BitmapDrawable) drawable : null;
            result.fromMCache = false;
            listener.onSuccess(result);
        }
    }
}
