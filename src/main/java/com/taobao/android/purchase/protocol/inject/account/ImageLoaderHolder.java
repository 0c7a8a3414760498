/*
 * Loads images through an injected ImageManager held by a lazily created singleton whose
 * constructor runs Injector.inject. Both loadImage variants cast the target to AliImageView, and
 * the sized variant also tells the loader which dimension stays fixed.
 */
package com.taobao.android.purchase.protocol.inject.account;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.trade.protocol.ImageLoadOptions;
import com.taobao.android.trade.protocol.ImageManager;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.InjectProvider;
import com.taobao.tao.purchase.inject.Injector;

public final class ImageLoaderHolder {

    /**
     * Read only through the singleton; when get() returns null, loading is skipped.
     */
    @ExternalInject
    public InjectProvider<ImageManager> imageManager;

    private ImageLoaderHolder() {
        Injector.inject(this);
    }

    private static final class Singleton {
        private static final ImageLoaderHolder instance = new ImageLoaderHolder();
    }


    public static void loadImage(String url, int length, int height, ImageView imageView) {
        ImageLoaderHolder singleton = Singleton.instance;
        if (singleton.imageManager.get() != null) {
            ImageLoadOptions options = new ImageLoadOptions.Builder()
                    .setBizId(24)
                    .setWidth(length)
                    .setHeight(height)
                    .build();
            final ViewGroup.LayoutParams params = imageView.getLayoutParams();
            if (params != null) {
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT: a view 200 tall with wrapping width
                // gets isFixHeight, one 300 wide with wrapping height gets isFixWidth, and
                // wrapping in both or in neither dimension sets no flag.
                if (params.width == -2 && params.height > 0) {
                    options.isFixHeight = true;
                } else if (params.height == -2 && params.width > 0) {
                    options.isFixWidth = true;
                }
            }
            Singleton.instance.imageManager.get().loadImage(url, (AliImageView) imageView, options);
        }
    }

    public static void loadImage(String url, ImageView imageView) {
        // Does nothing without an injected ImageManager; the view must be an AliImageView.
        ImageManager manager = Singleton.instance.imageManager.get();
        if (manager != null) {
            manager.loadImage(url, (AliImageView) imageView);
        }
    }

    /**
     * Touching Singleton.instance forces the holder class to load, which creates the instance and
     * runs injection if that has not happened yet; nothing is reset.
     */
    public static void clear() {
        // 触发单例初始化
        ImageLoaderHolder singleton = Singleton.instance;
    }
}
