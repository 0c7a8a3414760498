/*
 * Supplies image loading for the trade protocol by passing each URL to the AliImageView, which
 * loads and shows it itself; both longer overloads end in the two-argument form.
 */
package com.taobao.ju.android.order.image;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.trade.protocol.ImageLoadListener;
import com.taobao.android.trade.protocol.ImageLoadOptions;
import com.taobao.android.trade.protocol.ImageManager;
import com.taobao.tao.purchase.inject.Implementation;

/**
 * MyOrdersActivity and OrderDetailActivity join this class under "jhsorder" before any order view
 * is added.
 */
@Implementation()
public class ImageLoaderImpl implements ImageManager {

    @Override
    public void loadImage(String url, AliImageView imageView) {
        // The URL goes to the view unchanged, and a null imageView throws NullPointerException
        // here.
        imageView.setImageUrl(url);
    }

    @Override
    public void loadImage(String url, AliImageView imageView, ImageLoadOptions options) {
        loadImage(url, imageView);
    }

    @Override
    public void loadImage(String url, AliImageView imageView, ImageLoadOptions options, ImageLoadListener listener) {
        loadImage(url, imageView);
    }

}
