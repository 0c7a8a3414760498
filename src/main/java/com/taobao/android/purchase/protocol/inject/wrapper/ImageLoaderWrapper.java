/*
 * Routes image loads from the purchase module to an externally injected ImageManager. One lazily
 * created instance holds the injected manager, and the static loadImage overloads reach it through
 * getInstance. The sized overloads build ImageLoadOptions before delegating, and every load is
 * skipped when the manager resolves to null.
 */
package com.taobao.android.purchase.protocol.inject.wrapper;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.trade.protocol.ImageLoadListener;
import com.taobao.android.trade.protocol.ImageManager;
import com.taobao.android.trade.protocol.ImageLoadOptions;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.InjectEngine;
import com.taobao.tao.purchase.inject.Lazy;

public class ImageLoaderWrapper {

    /**
     * InjectEngine fills this in the constructor; get() is read on each load and may yield null,
     * which turns that load into a no-op.
     */
    @ExternalInject
    public Lazy<ImageManager> imageManager;

    private ImageLoaderWrapper() {
        InjectEngine.inject(this);
    }

    /**
     * Holder idiom: the JVM builds the instance, and so runs injection, once, when getInstance
     * first touches this class.
     */
    private static class ImageLoaderHolder {

        public static final ImageLoaderWrapper instance = new ImageLoaderWrapper();
    }

    private static ImageLoaderWrapper getInstance() {
        return ImageLoaderHolder.instance;
    }

    public static void loadImage(String url, int width, int height, ImageView imageView) {
        getInstance().iLoadImage(url, width, height, imageView);
    }

    public static void loadImage(String url, int width, int height, ImageView imageView, ImageLoadListener loadListener) {
        getInstance().iLoadImage(url, width, height, imageView, loadListener);
    }
    /**
     * Passes no options, so no size, biz id or fixed-side flag; the view must be an AliImageView
     * or the cast throws.
     */
    public static void loadImage(String url, ImageView imageView) {
        ImageManager manager = getInstance().imageManager.get();
        if (manager != null) {
            manager.loadImage(url, (AliImageView) imageView);
        }
    }

    /**
     * Only resolves the singleton, which creates it and runs injection on first call; no other
     * state is touched.
     */
    public static void clear() {
        getInstance();
    }

    private void iLoadImage(String url, int width, int height, ImageView imageView) {
        iLoadImage(url, width, height, imageView, null);
    }

    private void iLoadImage(String url, int width, int height, ImageView imageView, ImageLoadListener loadListener) {
        ImageLoadOptions option;
        if (imageManager.get() != null) {
            option = new ImageLoadOptions.Builder().
                    setBizId(24). // 下单的业务id
                    setWidth(width).setHeight(height).
                    build();
            // A wrap-content side beside a fixed side marks the fixed one: width WRAP_CONTENT with
            // height 120 sets isFixHeight, and height WRAP_CONTENT with width 80 sets isFixWidth;
            // MATCH_PARENT or two fixed sizes set neither.
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            if (layoutParams != null) {
                if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT && layoutParams.height > 0) {
                    option.isFixHeight = true;
                } else if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT && layoutParams.width > 0) {
                    option.isFixWidth = true;
                }
            }
            if (loadListener == null) {
                imageManager.get().loadImage(url, (AliImageView) imageView, option);
            } else {
                imageManager.get().loadImage(url, (AliImageView) imageView, option, loadListener);
            }
        }
    }

}
