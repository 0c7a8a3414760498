/*
 * Routes image loading to an injected ImageManager through a lazily created singleton, adding size
 * options and a fixed-axis hint taken from the view's layout params. Every public method goes
 * through getInstance, and a load is skipped while the provider yields no manager.
 */
package com.taobao.android.purchase.protocol.inject.hooks;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.trade.protocol.ImageLoadListener;
import com.taobao.android.trade.protocol.ImageManager;
import com.taobao.android.trade.protocol.ImageLoadOptions;
import com.taobao.tao.purchase.inject.ExternalInjector;
import com.taobao.tao.purchase.inject.InjectedProvider;
import com.taobao.tao.purchase.inject.ExternalInject;

public class ImageLoader2 {

    @ExternalInject
    public InjectedProvider<ImageManager> imageManager;

    /**
     * Injection fills imageManager once, when the singleton is first built.
     */
    private ImageLoader2(){
        ExternalInjector.inject(this);
    }

    /**
     * The holder class is initialised on the first getInstance call, and the JVM makes that
     * initialisation thread-safe without locking.
     */
    private static class InstanceHolder{
        private static final ImageLoader2 instance = new ImageLoader2();
    }

    private static ImageLoader2 getInstance(){
        return InstanceHolder.instance;
    }


    private void doLoadImage(String url, int width, int height, ImageView imageView){
        // Delegates with a null listener, which selects the listener-free loadImage call below.
        doLoadImageWithListener(url, width, height, imageView, null);
    }

    private void doLoadImageWithListener(String url, int width, int height, ImageView imageView, ImageLoadListener listener){
        if(imageManager.get() != null){
            ImageLoadOptions imageOptions = new ImageLoadOptions.Builder()
                    .setBizId(24)
                    .setWidth(width)
                    .setHeight(height)
                    .build();
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            if(params != null){
                // WRAP_CONTENT is -2. A view with wrap_content width and a height of 100 gets
                // isFixHeight, and one with wrap_content height and a width of 80 gets isFixWidth.
                // When both or neither dimension wraps, no flag is set.
                if(params.width == -2 && params.height > 0 ){
                    imageOptions.isFixHeight = true;
                }else if(params.height == -2 && params.width > 0){
                    imageOptions.isFixWidth = true;
                }
            }

            if(listener == null){
                // The view must be an AliImageView; otherwise this cast throws ClassCastException.
                imageManager.get().loadImage(url, (AliImageView) imageView, imageOptions);
            }else {
                imageManager.get().loadImage(url, (AliImageView) imageView, imageOptions, listener);
            }

        }
    }


    /**
     * 加载图片的路由，内部通过imageManger加载图片
     */
    public static void loadImage(String url, int width, int height, ImageView imageView){
        getInstance().doLoadImage(url, width, height, imageView);
    }

    public static void loadImage(String url, int width, int height, ImageView imageView, ImageLoadListener listener){
        getInstance().doLoadImageWithListener(url, width, height, imageView, listener);
    }

    public static void loadImage(String url, ImageView imageView) {
        ImageManager manager = getInstance().imageManager.get();
        if(manager != null){
            // This overload passes no size options and no fixed-axis hints.
            manager.loadImage(url, (AliImageView) imageView);
        }
    }

    /**
     * 仅确保单例已创建，不做其他清理
     */
    public static void clear(){
        getInstance();
    }
}
