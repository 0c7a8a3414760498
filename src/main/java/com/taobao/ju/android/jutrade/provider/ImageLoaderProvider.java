/*
 * Loads a URL into an AliImageView for the trade module. The two shorter overloads pass null
 * options and then a null listener down to the four-argument form. That form forces loading,
 * attaches an ImageLoadCallback, applies the box size, and only then sets the URL.
 */
package com.taobao.ju.android.jutrade.provider;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.trade.protocol.ImageLoadListener;
import com.taobao.android.trade.protocol.ImageManager;
import com.taobao.tao.purchase.inject.Implementation;

@Implementation
public class ImageLoaderProvider implements ImageManager {

    @Override
    public void loadImage(String url, AliImageView imageView) {
        loadImage(url, imageView, null);
    }

    @Override
    public void loadImage(String url, AliImageView imageView, com.taobao.android.trade.protocol.ImageLoadOptions options) {
        loadImage(url, imageView, options, null);
    }

    @Override
    public void loadImage(String url, AliImageView imageView, com.taobao.android.trade.protocol.ImageLoadOptions options, ImageLoadListener listener) {
        int width = 0;
        int height = 0;
        if (options != null) {
            width = options.width;
            height = options.height;
        }
        imageView.setForceLoad(true);
        // The callback is attached before setImageUrl so it is in place when the load reports
        // back.
        imageView.setLoadCallback(new ImageLoadCallback(this, imageView, listener, url));

        // With both flags set, both calls run and the height-only call is made last.
        if (options != null && options.isFixWidth) {
            imageView.setBoxDimen(width, 0);
        }
        if (options != null && options.isFixHeight) {
            imageView.setBoxDimen(0, height);
        }
        imageView.setImageUrl(url);
    }

}
