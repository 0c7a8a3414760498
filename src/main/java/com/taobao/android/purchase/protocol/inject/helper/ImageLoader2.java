/*
 * Static entry points for loading images through an injected ImageManager. A singleton, created
 * lazily, fills its ProviderHolder through InjectHelper when constructed. Each sized load builds
 * ImageLoadOptions from the requested size and the view's layout params, then passes them to the
 * manager with or without a listener. When the holder yields no manager, loads do nothing.
 */
package com.taobao.android.purchase.protocol.inject.helper;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.trade.protocol.ImageLoadListener;
import com.taobao.android.trade.protocol.ImageManager;
import com.taobao.android.trade.protocol.ImageLoadOptions;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.InjectHelper;
import com.taobao.tao.purchase.inject.ProviderHolder;

public class ImageLoader2 {

    @ExternalInject
    public ProviderHolder <ImageManager> imageManager;

    /**
     * Injection runs once, when InstanceHolder first creates the instance.
     */
    private ImageLoader2() {
        InjectHelper.inject(this);
    }

    private static ImageLoader2 getInstance() {
        return InstanceHolder.INSTANCE;
    }


    /**
     * The JVM initializes this class on the first getInstance call, so the instance is created
     * lazily and exactly once without explicit locking.
     */
    private static class InstanceHolder {
        private final static ImageLoader2 INSTANCE = new ImageLoader2();
    }



    public static void loadImage(final String url, final int widthDp, final int heightDp, final ImageView imageView) {
        getInstance().loadWithoutListener(url, widthDp, heightDp, imageView);


    }
    public static void loadImage(final String url, final int widthDp, final int heightDp, final ImageView imageView, ImageLoadListener listener) {
        getInstance().loadWithListener(url, widthDp, heightDp, imageView, listener);

    }

    public static void loadImage(final String url, final ImageView imageView) {
        // Loads with the manager's default options, or does nothing without an injected manager.
        // imageView must be an AliImageView or the cast throws.
        ImageManager manager = getInstance().imageManager.get();
        if (manager != null) {
            manager.loadImage(url, (AliImageView) imageView);
        }
    }

    private void loadWithoutListener(final String url, final int widthDp, final int heightDp, final ImageView imageView) {
        loadWithListener(url, widthDp, heightDp, imageView, null);
    }

    /**
     * Requires an AliImageView, since the manager is called with a cast to that type.
     */
    private void loadWithListener(final String url, final int widthDp, final int heightDp, final ImageView imageView, ImageLoadListener listener) {

        if (imageManager.get() != null) {
            ImageLoadOptions options = new ImageLoadOptions.Builder().setBizId(24)
                    .setWidth(widthDp)
                    .setHeight(heightDp)
                    .build();
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            if (layoutParams != null) {
                // A WRAP_CONTENT width with a positive height sets isFixHeight, e.g. width
                // WRAP_CONTENT and height 120; the mirror case sets isFixWidth. When both sides
                // are fixed, both wrap, or either is MATCH_PARENT, neither flag is set.
                if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT && layoutParams.height > 0) {
                    options.isFixHeight = true;
                } else if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT && layoutParams.width > 0) {
                    options.isFixWidth = true;
                }
            }
            // A null listener selects the manager overload without a callback.
            if (listener == null) {
                imageManager.get().loadImage(url, (AliImageView) imageView, options);
            } else {
                imageManager.get().loadImage(url, (AliImageView) imageView, options, listener);
            }
        }
    }

    public static void clear() {
        getInstance().releaseResources();
    }

    private void releaseResources() {

    }

}
