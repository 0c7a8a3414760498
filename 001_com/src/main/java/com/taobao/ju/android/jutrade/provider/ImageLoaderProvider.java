/*
 * Maps the trade protocol's ImageManager onto AliImageView. The two shorter overloads delegate
 * with null options and then a null listener. The full overload sets force-load and a load
 * callback, optionally fixes one box dimension, and finally sets the URL.
 */
package com.taobao.ju.android.jutrade.provider;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.trade.protocol.ImageLoadListener;
import com.taobao.android.trade.protocol.ImageResult;
import com.taobao.android.trade.protocol.ImageManager;
import com.taobao.android.trade.protocol.ImageOptions;
import com.taobao.ju.android.common.jui.imageview.JuBaseImageView;
import com.taobao.tao.purchase.inject.Implementation;

@Implementation
public class ImageLoaderProvider implements ImageManager {


    public ImageLoaderProvider(){

    }

    @Override
    public void loadImage(String url, final AliImageView view) {
        loadImage(url, view, null);
    }

    @Override
    public void loadImage(String url, final AliImageView view, ImageOptions options) {
        loadImage(url, view, options, null);
    }

    @Override
    public void loadImage(final String url, final AliImageView view, ImageOptions options, final ImageLoadListener listener) {
        // Zero dimensions are used when no options are given.
        int width = 0;
        int height = 0;
        if (options != null) {
            width = options.width;
            height = options.height;
        }
        view.setForceLoad(true);
        // The callback is installed before setImageUrl so that this load's result reaches it.
        view.setLoadCallback(new JuBaseImageView.LoadCallback(){
            @Override
            public void onLoadResult(Drawable drawable) {
                if (view != null)
                    view.setImageDrawable(drawable);

                // The listener hears only about non-null drawables; a failed load gives it no
                // callback at all.
                if(drawable != null && listener != null){
                    ImageResult result = new ImageResult();
                    result.url = url;
                    // Non-bitmap drawables leave result.drawable unset.
                    if (drawable instanceof  BitmapDrawable) {
                        result.drawable = (BitmapDrawable)drawable;
                    }
                    // Every result is reported as not coming from the memory cache.
                    result.fromMCache = false;
                    listener.onSuccess(result);
                }
            }

        });
        if(options != null && options.isFixWidth)
            view.setBoxDimen(width, 0);

        // If both fix flags are set, this later call wins with box (0, height).
        if(options != null && options.isFixHeight)
            view.setBoxDimen(0, height);
        view.setImageUrl(url);

    }
}
