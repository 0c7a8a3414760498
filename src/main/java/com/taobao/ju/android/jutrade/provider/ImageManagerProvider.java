/*
 * Loads a URL into an AliImageView for the trade ImageManager interface. Both shorter overloads
 * pass null options or listener down to the four-argument method, which forces loading, attaches a
 * state callback, optionally fixes one box dimension, then sets the URL.
 */
package com.taobao.ju.android.jutrade.provider;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.trade.protocol.ImageLoadListener;
import com.taobao.android.trade.protocol.ImageManager;
import com.taobao.android.trade.protocol.ImageLoadOptions;
import com.taobao.tao.purchase.inject.Implementation;

/**
 * 图片加载
 *
 */
@Implementation
public class ImageManagerProvider implements ImageManager {

    @Override
    public void loadImage(String url, AliImageView imageView) {
        loadImage(url, imageView, null);
    }

    @Override
    public void loadImage(String url, AliImageView imageView, ImageLoadOptions loadOptions) {
        loadImage(url, imageView, loadOptions, null);
    }

    public void loadImage(String url, final AliImageView imageView,
                          final ImageLoadOptions loadOptions,
                          final ImageLoadListener loadStateListener) {

        int height = 0;
        int width = 0;
        // With null options, width and height stay 0 and no box dimension is set.
        if (null != loadOptions) {
            width = loadOptions.width;
            height = loadOptions.height;
        }

        imageView.setForceLoad(true);
        imageView.setLoadCallback(new ImageLoadStateCallback(this, imageView, loadStateListener, url));
        if (null != loadOptions && loadOptions.isFixWidth) {
            imageView.setBoxDimen(width, 0);
        }
        // When both flags are true this call runs last, so the box ends as (0, height).
        if (null != loadOptions && loadOptions.isFixHeight) {
            imageView.setBoxDimen(0, height);
        }
        imageView.setImageUrl(url);
    }
}
