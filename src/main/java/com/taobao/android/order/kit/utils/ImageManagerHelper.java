/*
 * Singleton that hands image loads to an injected ImageManager. The constructor asks InjectEngine
 * to fill mImageManager, and each loading method returns without doing anything if that lazy
 * reference or its value is null. Loads carry options built from a sharpen flag, a placeholder, a
 * size, and a business id from OrderProfiler when one is available. setImageViewLayout also
 * resizes the view after a successful load so its width matches the bitmap's aspect ratio at the
 * view's current height.
 */
package com.taobao.android.order.kit.utils;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.trade.protocol.ImageResult;
import com.taobao.android.trade.protocol.ImageLoadListener;
import com.taobao.android.trade.protocol.ImageManager;
import com.taobao.android.trade.protocol.ImageLoadOptions;
import com.taobao.order.utils.OrderProfiler;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.InjectEngine;
import com.taobao.tao.purchase.inject.Lazy;

public class ImageManagerHelper {

    @ExternalInject
    public Lazy<ImageManager> mImageManager;

    /**
     * Holder-class idiom: the instance is created on the first getInstance call, and the JVM's
     * class initialisation makes that creation happen only once.
     */
    private static class SingletonHolder {
        public static ImageManagerHelper instance = new ImageManagerHelper();
    }

    public static ImageManagerHelper getInstance() {
        return SingletonHolder.instance;
    }

    private ImageManagerHelper() {
        InjectEngine.inject(this);
    }

    public void loadImageUrl(String url, AliImageView mImageView,
                             boolean enableSharpen){
        // Passes 0 as the placeholder resource id.
        loadImageUrl(url,mImageView,enableSharpen,0);
    }

    public void loadImageUrl(String url, AliImageView mImageView,
                             boolean enableSharpen, int loadingPlaceholderResId){
        // Passes 0 for both width and height; those zeros are stored unchanged on the options.
        loadImageUrl(url,mImageView,0,0,enableSharpen,loadingPlaceholderResId);
    }

    public void loadImageUrl(String url, AliImageView mImageView,
                             int width,int height,boolean enableSharpen, int loadingPlaceholderResId){
        if(mImageManager == null || mImageManager.get() == null){
            return;
        }

        ImageLoadOptions.Builder builder = new ImageLoadOptions.Builder();
        builder.setEnableSharpen(enableSharpen);
        int bizId = OrderProfiler.getPackageId(null);
        // -1 means OrderProfiler has no id, and the builder's bizId is then left untouched.
        if(bizId!=-1){
            builder.setBizId(bizId);
        }
        ImageLoadOptions option = new ImageLoadOptions(builder);
        // 设置占位符
        option.loadingPlaceholderResId = loadingPlaceholderResId;

        option.width = width;
        option.height = height;

        mImageManager.get().loadImage(url,mImageView,option);
    }

    public void setImageViewLayout(final AliImageView imageView,String backgroundUrl) {

        if(mImageManager == null || mImageManager.get() == null){
            return;
        }

        int bizId = OrderProfiler.getPackageId(null);

        ImageLoadOptions.Builder builder = new ImageLoadOptions.Builder();
        if(bizId != -1) {
            builder.setBizId(bizId);
        }
        ImageLoadOptions imageOption = builder
                .setBizId(bizId)
                .build();

        // The layout is changed only in the success callback, so it happens after the image
        // arrives, not at call time.
        mImageManager.get().loadImage(backgroundUrl, imageView, imageOption, new ImageLoadListener() {

            @Override
            public void onFailure(ImageResult imageLoadEvent) {

            }

            @Override
            public void onSuccess(ImageResult imageLoadEvent) {
                final Drawable drawable = imageLoadEvent.drawable;
                // Only bitmap drawables give a size to read; any other drawable leaves the layout
                // unchanged.
                if (drawable instanceof BitmapDrawable) {
                    int h = ((BitmapDrawable)drawable).getBitmap().getHeight();
                    int w = ((BitmapDrawable) drawable).getBitmap().getWidth();
                    ViewGroup.LayoutParams param = imageView.getLayoutParams();
                    // Width is the current height times the bitmap's width over its height. For
                    // example, a height of 100 and a 300x150 bitmap give 100 * 2.0 = 200.
                    param.width = (int)(param.height * ((double)w/h));
                    imageView.setLayoutParams(param);
                }
            }
        });

    }

}
