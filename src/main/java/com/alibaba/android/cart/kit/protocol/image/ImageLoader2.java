/*
 * Static facade that forwards image loads to an IACKImageManager supplied through a
 * ProviderHolder. A singleton created on first use runs InjectHelper.inject on itself to fill that
 * holder. Each loadImage call then asks the holder for the manager with get() and passes the
 * arguments on unchanged.
 */
package com.alibaba.android.cart.kit.protocol.image;

import android.widget.ImageView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.InjectHelper;
import com.taobao.tao.purchase.inject.ProviderHolder;

/**
 * 图片加载类
 */
public class ImageLoader2 {

    @ExternalInject
    public ProviderHolder<IACKImageManager> imageManager;

    private ImageLoader2() {
        InjectHelper.inject(this);
    }

    /**
     * 加载图片
     */
    public static void loadImage(String uri, final ImageView imageView) {
        // The view must really be an AliImageView; in all three overloads the cast throws
        // ClassCastException for a plain ImageView.
        getInstance().imageManager.get().loadImage(uri, (AliImageView) imageView);
    }

    public static void loadImage(String uri, final ImageView imageView, ImageOptions imageOptions) {
        getInstance().imageManager.get().loadImage(uri, (AliImageView) imageView, imageOptions);

    }

    public static void loadImage(String uri, final ImageView imageView, ImageOptions imageOptions, final IACKImageLoadListener imageLoadListener) {
        getInstance().imageManager.get().loadImage(uri, (AliImageView) imageView, imageOptions, imageLoadListener);

    }

    /**
     * The holder class is initialised on the first getInstance call, so the instance and its
     * injection are created lazily and only once, under the JVM's class initialisation lock.
     */
    private static class SingletonHolder {
        private static final ImageLoader2 instance = new ImageLoader2();
    }

    private static ImageLoader2 getInstance() {
        return SingletonHolder.instance;
    }

    public static void clear() {
        ImageLoader2.getInstance().release();
    }

    private void release() {

    }
}
