/*
 * Loads remote images into AliImageView through an injected ImageManager, exposed as one shared
 * instance. The holder class creates that instance the first time getInstance is called. The
 * constructor asks Injector to fill the annotated field. Each overload narrows to the six-argument
 * form, which builds load options and hands the request to the manager.
 */
package com.taobao.android.order.kit.utils;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.trade.protocol.ImageLoadOptions;
import com.taobao.android.trade.protocol.ImageManager;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.Injected;
import com.taobao.tao.purchase.inject.Injector;
import com.taobao.verify.Verifier;

public class OrderImageLoader {

    @ExternalInject
    public Injected<ImageManager> mImageManager;

    /**
     * The instance is created lazily on the first call, when the JVM initializes the Holder class.
     */
    public static OrderImageLoader getInstance() {
        return Holder.instance;
    }
    private static class Holder {
        private static OrderImageLoader instance = new OrderImageLoader();
    }

    private OrderImageLoader() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        Injector.inject(this);
    }

    public void loadImageUrl(String url, AliImageView imageView, boolean enableSharpen) {
        // Passes a placeholder resource of 0.
        loadImageUrl(url, imageView, enableSharpen, 0);
    }

    public void loadImageUrl(String url, AliImageView imageView, boolean enableSharpen, int defaultBgResId) {
        // Passes a width and height of 0.
        loadImageUrl(url, imageView, 0, 0, enableSharpen, defaultBgResId);
    }

    public void loadImageUrl(String url, AliImageView imageView, int width, int height, boolean enableSharpen, int defaultBgResId) {
        // When no manager is present, the call returns silently and the view is left untouched.
        if (mImageManager != null && mImageManager.get() != null) {
            ImageLoadOptions.Builder builder = new ImageLoadOptions.Builder();
            builder.setEnableSharpen(enableSharpen);
            // A BIZ_ID of -1 means no business id has been set, so the builder keeps its own
            // default.
            if (KitSettings.BIZ_ID != -1) {
                builder.setBizId(KitSettings.BIZ_ID);
            }
            ImageLoadOptions option = new ImageLoadOptions(builder);
            option.loadingPlaceholderResId = defaultBgResId;
            option.width = width;
            option.height = height;
            mImageManager.get().loadImage(url, imageView, option);
        }
    }

}
