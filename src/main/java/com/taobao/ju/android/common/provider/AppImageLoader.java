/*
 * Adapts the detail-page image-loading contract onto AliImageView. The size, cache and membership
 * queries return null, false or the URL unchanged, and getRemoteBitmapDrawable and decorateImage
 * do nothing. The real work is in the loadImage overloads, which hand the URL to the view's own
 * setImageUrl. The richest overload first fixes one box dimension from the view's layout params,
 * then wraps the view's load callback so a listener hears about successful loads. The
 * three-argument overload forwards to it with no listener.
 */
package com.taobao.ju.android.common.provider;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.protocol.adapter.core.IImageLoaderAdapter;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.trade.protocol.ImageLoadListener;
import com.taobao.android.trade.protocol.ImageResult;
import com.taobao.android.trade.protocol.ImageOptions;
import com.taobao.ju.android.common.jui.imageview.JuBaseImageView;
import com.taobao.ju.android.sdk.util.Logger;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public class AppImageLoader implements IImageLoaderAdapter {
    public static final String TAG = AppImageLoader.class.getSimpleName();

    @Override
    public List<ImageSize> getUrlImageSize(String s) {
        // Returns null rather than an empty list, so callers get no size candidates.
        return null;
    }

    @Override
    public Bitmap getBitmapFromMemCache(String url) {
        return null;
    }

    @Override
    public boolean isInMemory(String url) {
        return false;
    }

    @Override
    public String decideUrl(String url, ImageSize imageStrategyConfig) {
        // No rewriting: the URL comes back exactly as passed, and the size config is ignored.
        return url;
    }

    @Override
    public void getRemoteBitmapDrawable(Context context, String url, int w, int h, boolean isSync, ImageLoadListener listener) {

    }

    @Override
    public void decorateImage(AliImageView aliImageView, int i, Map<String, String> stringStringMap) {

    }

    @Override
    public void loadImage(String url, AliImageView aliImageView) {
        // A null or empty URL does nothing, and the view keeps whatever image it already shows.
        if (!TextUtils.isEmpty(url)) {
            WeakReference<AliImageView> imageViewRef = new WeakReference<AliImageView>(aliImageView);
            if (imageViewRef.get() != null) {
                (imageViewRef.get()).setImageUrl(url);
            }
        }

    }

    @Override
    public void loadImage(String url, AliImageView aliImageView, ImageOptions imageOptions) {
        loadImage(url, aliImageView, imageOptions, null);
    }

    @Override
    public void loadImage(String url, AliImageView aliImageView, ImageOptions imageOptions, final ImageLoadListener listener) {
        if (!TextUtils.isEmpty(url)) {
            WeakReference<AliImageView> imageViewRef = new WeakReference<AliImageView>(aliImageView);
            final AliImageView imageView = imageViewRef.get();
            if (imageView != null) {
                ViewGroup.LayoutParams params = aliImageView.getLayoutParams();
                // When one axis wraps content and the other has a fixed positive size, the
                // wrapping axis goes to setBoxDimen as 0. For example, width WRAP_CONTENT with
                // height 120 gives setBoxDimen(0, 120). With null params, or neither case
                // matching, no box is set.
                if (params != null && params.width == ViewGroup.LayoutParams.WRAP_CONTENT && params.height > 0) {
                    aliImageView.setBoxDimen(0, params.height);
                } else if (params != null && params.height == ViewGroup.LayoutParams.WRAP_CONTENT && params.width > 0) {
                    aliImageView.setBoxDimen(params.width, 0);
                }
                imageView.setImageUrl(url, new JuBaseImageView.LoadCallback() {
                    @Override
                    public void onLoadResult(Drawable drawable) {
                        // A null drawable is dropped silently, because this path gives the
                        // listener no failure callback.
                        if (drawable != null) {
                            if (listener != null) {
                                ImageResult loadResult = new ImageResult();
                                // Only a BitmapDrawable is passed through. Any other drawable type
                                // yields an ImageResult whose drawable is null, and onSuccess is
                                // still called.
                                loadResult.drawable = drawable instanceof BitmapDrawable ?
                                        (BitmapDrawable) drawable : null;
                                // Exceptions thrown by the listener are logged and swallowed, so
                                // they never escape the image view's callback.
                                try {
                                    listener.onSuccess(loadResult);
                                } catch (Exception e) {
                                    Logger.e(TAG, e);
                                }
                            }
                        }
                    }
                });
            }
        }
    }
}
