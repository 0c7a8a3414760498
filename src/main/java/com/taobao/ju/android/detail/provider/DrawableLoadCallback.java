/*
 * Passes a finished JuBaseImageView load on to an ImageLoadListener. It does so only when both the
 * drawable and the listener are non-null, so a failed or empty load reports nothing.
 */
package com.taobao.ju.android.detail.provider;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.taobao.android.trade.protocol.ImageLoadListener;
import com.taobao.android.trade.protocol.ImageResult;
import com.taobao.ju.android.common.jui.imageview.JuBaseImageView;
import com.taobao.ju.android.sdk.util.Logger;

/**
 * 图片加载完成回调
 */
class DrawableLoadCallback implements JuBaseImageView.LoadCallback{
    final ImageLoadListener listener;
    final DetailImageLoader owner;

    DrawableLoadCallback(DetailImageLoader owner,ImageLoadListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onLoadResult(Drawable drawable) {
        if(drawable != null && listener != null){
            ImageResult result = new ImageResult();
            // Only a BitmapDrawable can be carried in the result; any other drawable type still
            // triggers onSuccess, with a null drawable.
            result.drawable = drawable instanceof BitmapDrawable ? (BitmapDrawable)drawable : null;

            // 图片加载成功后，冒泡回调给上层
            try {
                listener.onSuccess(result);
            } catch (Exception e) {
                // Exceptions thrown by the listener are logged under DetailImageLoader.TAG, so
                // they do not propagate back into the image view's loading code.
                Logger.e(DetailImageLoader.TAG, e);
            }
        }
    }
}
