// Stand-in for the detail kit's ImageLoaders: per-page image loaders that hand each load on to the detail image adapter.
package com.taobao.android.detail.kit.utils;

import android.content.Context;
import android.widget.ImageView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.protocol.adapter.GlobalAdapters;
import com.taobao.android.trade.protocol.ImageLoadListener;
import com.taobao.android.trade.protocol.ImageLoadOptions;

public class ImageLoaders {

    private static final ImageLoaders INSTANCE = new ImageLoaders();

    public static ImageLoaders getInstance() {
        return INSTANCE;
    }

    public static Loader getLoader(Context context) {
        return new Loader();
    }

    public void destory(Context context) {
    }

    public static class Loader {

        public void loadImage(ImageView view, String url) {
            loadImage(view, url, null, null, null);
        }

        public void loadImage(ImageView view, String url, Object size) {
            loadImage(view, url, size, null, null);
        }

        public void loadImage(ImageView view, String url, Object size, ImageLoadListener listener) {
            loadImage(view, url, size, listener, null);
        }

        public void loadImage(ImageView view, String url, Object size, ImageLoadListener listener, Object options) {
            if (view instanceof AliImageView && GlobalAdapters.imageLoaderAdapter != null) {
                GlobalAdapters.imageLoaderAdapter.loadImage(url, (AliImageView) view, (ImageLoadOptions) null, listener);
            }
        }

        public void releaseImg() {
        }
    }
}
