package com.taobao.ju.android.cart.provider;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.alibaba.android.cart.kit.protocol.image.IACKImageLoadListener;
import com.alibaba.android.cart.kit.protocol.image.IACKImageManager;
import com.alibaba.android.cart.kit.protocol.image.ImageOptions;
import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.ju.android.common.jui.imageview.JuBaseImageView;
import com.taobao.tao.purchase.inject.Implementation;

/**
 * The cart kit's image manager: the view loads the url itself; an empty url clears it. The listener hears the picture,
 * or the failure when none came.
 */
@Implementation
public class ImageProvider implements IACKImageManager {

    @Override
    public void loadImage(String path, AliImageView imageView) {
        loadImage(path, imageView, null, null);
    }

    @Override
    public void loadImage(String path, AliImageView imageView, ImageOptions imageOptions) {
        loadImage(path, imageView, imageOptions, null);
    }

    @Override
    public void loadImage(final String path, AliImageView imageView, ImageOptions imageOptions, final IACKImageLoadListener imageLoadListener) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(path)) {
            imageView.setImageDrawable(null);
            return;
        }
        imageView.setImageUrl(path, imageLoadListener == null ? null : new JuBaseImageView.LoadCallback() {
            @Override
            public void onLoadResult(Drawable drawable) {
                IACKImageLoadListener.ImageResult result = new IACKImageLoadListener.ImageResult();
                result.url = path;
                result.drawable = drawable;
                if (drawable != null) {
                    imageLoadListener.onSuccess(result);
                } else {
                    imageLoadListener.onFailure(result);
                }
            }
        });
    }
}
