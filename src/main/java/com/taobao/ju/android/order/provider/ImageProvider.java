/*
 * Adapts the trade image protocol to AliImageView. All three overloads end in setImageUrl on the
 * view with the given URL.
 */
package com.taobao.ju.android.order.provider;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.trade.protocol.ImageLoadListener;
import com.taobao.android.trade.protocol.ImageManager;
import com.taobao.android.trade.protocol.ImageOptions;
import com.taobao.tao.purchase.inject.Implementation;

@Implementation
public class ImageProvider implements ImageManager {
    @Override
    public void loadImage(String url, AliImageView imageView) {
        imageView.setImageUrl(url);
    }

    @Override
    public void loadImage(String url, AliImageView imageView, ImageOptions options) {
        // The options are ignored.
        loadImage(url, imageView);
    }

    @Override
    public void loadImage(String url, AliImageView imageView, ImageOptions options, ImageLoadListener listener) {
        // The options and the listener are both dropped, so this class never calls the listener.
        loadImage(url, imageView);
    }
}
