/*
 * Implements ImageManager on top of the app's AliImageView loader. The shorter overloads pass null
 * for the missing options and listener and end in the four-argument version. That version sets up
 * the view's load callback and box size, then starts the load with setImageUrl.
 */
package com.taobao.ju.android.jutrade.provider;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.trade.protocol.ImageResult;
import com.taobao.android.trade.protocol.ImageLoadListener;
import com.taobao.android.trade.protocol.ImageManager;
import com.taobao.android.trade.protocol.ImageLoadOptions;
import com.taobao.ju.android.common.jui.imageview.JuBaseImageView;
import com.taobao.tao.purchase.inject.Implementation;

@Implementation
public class ImageProvider implements ImageManager {

    @Override
    public void loadImage(String url, AliImageView imageView) {
        loadImage(url, imageView, null);
    }

    @Override
    public void loadImage(String url, final AliImageView imageView, ImageLoadOptions option) {
        loadImage(url, imageView, option, null);
    }

    @Override
    public void loadImage(final String url, final AliImageView imageView, ImageLoadOptions option, final ImageLoadListener imageLoadListener) {
        // Sizes default to 0 when no options are given; they are used only when a fix flag is set.
        int width = 0, height = 0;

        if (option != null) {
            width = option.width;
            height = option.height;
        }
        imageView.setForceLoad(true);
        // The callback sets every result on the view, even a null drawable; the listener hears
        // only of non-null results and is never told of a failure.
        imageView.setLoadCallback(new JuBaseImageView.LoadCallback() {
            @Override
            public void onLoadResult(Drawable drawable) {
                if (imageView != null) {
                    imageView.setImageDrawable(drawable);
                }
                if (null != drawable && null != imageLoadListener) {
                    ImageResult event = new ImageResult();
                    event.url = url;
                    // A drawable that is not a BitmapDrawable reaches the listener as null;
                    // fromMCache is always reported false.
                    event.drawable = drawable instanceof BitmapDrawable ? (BitmapDrawable) drawable : null;
                    event.fromMCache = false;
                    imageLoadListener.onSuccess(event);
                }
            }
        });
        // Width 80 with isFixWidth gives setBoxDimen(80, 0); if both flags are set, the height
        // call runs last.
        if (option != null && option.isFixWidth) {
            imageView.setBoxDimen(width, 0);
        }
        if (option != null && option.isFixHeight) {
            imageView.setBoxDimen(0, height);
        }
        // Called last so the callback and box size are in place before loading starts.
        imageView.setImageUrl(url);
    }


}
