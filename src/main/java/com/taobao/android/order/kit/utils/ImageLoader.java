/*
 * Loads images into AliImageView instances through an injected ImageManager, shared as one lazily
 * created instance. The short loadImageUrl overloads fill in defaults and hand off to the full
 * one, which builds ImageLoadOptions with sharpening, an optional business id from OrderLog, a
 * placeholder and a target size. setImageViewLayout builds options the same way but passes a
 * callback, so the view's layout can follow the loaded image. Every loading path returns without
 * doing anything while the manager is missing.
 */
package com.taobao.android.order.kit.utils;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.trade.protocol.ImageLoadOptions;
import com.taobao.android.trade.protocol.ImageManager;
import com.taobao.order.track.OrderLog;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.Injector;
import com.taobao.tao.purchase.inject.LazyInject;

/**
 * 图片加载工具类
 */
public class ImageLoader {

    /**
     * Filled from outside through Injector; it can stay null, so each caller checks both the
     * holder and its get() result.
     */
    @ExternalInject
    public LazyInject<ImageManager> mImageManager;

    /**
     * The holder class is initialised only on the first getInstance call, which gives one lazily
     * built instance without explicit locking.
     */
    private static class InstanceHolder {
        public static ImageLoader instance = new ImageLoader();
    }

    public static ImageLoader getInstance() {
        return InstanceHolder.instance;
    }


    private ImageLoader() {
        Injector.inject(this);
    }

    /**
     * Chains to the fuller overloads: loadImageUrl(uri, view, true) becomes (uri, view, true, 0)
     * and then (uri, view, 0, 0, true, 0).
     */
    public void loadImageUrl(String uri, AliImageView view, boolean enableSharpen) {
        loadImageUrl(uri, view, enableSharpen, 0);
    }


    public void loadImageUrl(String uri, AliImageView view, boolean enableSharpen,
                             int defaultDrawableId) {
        loadImageUrl(uri, view, 0, 0, enableSharpen, defaultDrawableId);
    }


    public void loadImageUrl(String uri, AliImageView view, int width, int height,
                             boolean enableSharpen, int defaultDrawableId) {
        // Skips the load entirely rather than failing when injection has not supplied a manager.
        if (mImageManager == null || mImageManager.get() == null) {
            return;
        }
        ImageLoadOptions.Builder imageLoadOptionsBuilder = new ImageLoadOptions.Builder();
        imageLoadOptionsBuilder.setEnableSharpen(enableSharpen);
        int pkgId = OrderLog.getPackageId(null);
        // A package id of -1 means none, so the business id is left unset.
        if (pkgId != -1) {
            imageLoadOptionsBuilder.setBizId(pkgId);
        }
        ImageLoadOptions options = new ImageLoadOptions(imageLoadOptionsBuilder);
        // Zero placeholder and zero width and height are the values the shorter overloads pass.
        options.loadingPlaceholderResId = defaultDrawableId;
        options.width = width;
        options.height = height;

        mImageManager.get().loadImage(uri, view, options);
    }

    public void setImageViewLayout(final AliImageView imageView, String uri) {
        if (mImageManager == null || mImageManager.get() == null) {
            return;
        }
        int pkgId = OrderLog.getPackageId(null);
        ImageLoadOptions.Builder imageLoadOptionsBuilder = new ImageLoadOptions.Builder();
        if (pkgId != -1) {
            imageLoadOptionsBuilder.setBizId(pkgId);
        }
        ImageLoadOptions options = imageLoadOptionsBuilder.setBizId(pkgId).build();

        // The order image loader's layout callback: the view's layout follows the loaded image.
        mImageManager.get().loadImage(uri, imageView, options, new ImageLoadCallback(OrderImageLoader.getInstance(), imageView));
    }
}
