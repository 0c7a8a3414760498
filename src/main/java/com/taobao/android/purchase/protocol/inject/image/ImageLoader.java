/*
 * Exposes an injected ImageManager through static loadImage calls on one lazily created instance.
 * The sized variant builds load options from the requested size and the view's layout params
 * before delegating. Both variants cast the target to AliImageView, so any other ImageView type
 * throws ClassCastException.
 */
package com.taobao.android.purchase.protocol.inject.image;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.trade.protocol.ImageManager;
import com.taobao.android.trade.protocol.ImageLoadOptions;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.Injector;
import com.taobao.tao.purchase.inject.LazyInject;

public class ImageLoader {

    @ExternalInject
    public LazyInject<ImageManager> imageManager;

    /**
     * The JVM builds this instance on first use of InstanceHolder, so class initialization yields
     * one instance without explicit locking.
     */
    private static class InstanceHolder {
        public static final ImageLoader instance = new ImageLoader();
    }

    private static ImageLoader getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Injection runs once, when that single instance is built.
     */
    private ImageLoader() {
        Injector.inject(this);
    }

    public static void loadImage(String path, int width, int height, ImageView imageView) {
        ImageLoader.getInstance().loadSized(path, width, height, imageView);
    }

    public static void loadImage(String path, ImageView imageView) {
        getInstance().imageManager.get().loadImage(path, (AliImageView) imageView);
    }

    public static void clear() {
        getInstance();
    }

    private void loadSized(String path, int width, int height, ImageView imageView) {
        if (imageManager.get() != null) {
            ImageLoadOptions imageRequest = new ImageLoadOptions.Builder().setBizId(24).setWidth(width).setHeight(height).build();
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            if (layoutParams != null) {
                // A wrap-content width with a positive height, e.g. WRAP_CONTENT by 120, marks the
                // height as fixed. MATCH_PARENT and WRAP_CONTENT are negative constants, so they
                // never pass the > 0 test.
                if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT && layoutParams.height > 0) {
                    imageRequest.isFixHeight = true;
                } else if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT && layoutParams.width > 0) {
                    imageRequest.isFixWidth = true;
                }
            }
            imageManager.get().loadImage(path, (AliImageView) imageView, imageRequest);
        }
    }
}
