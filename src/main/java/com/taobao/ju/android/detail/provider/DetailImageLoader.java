/*
 * Adapts the detail SDK's image loader interface onto AliImageView. Only the loadImage overloads
 * do any work. The cache queries report a miss, the size query returns null, decideUrl passes the
 * URL through, and decorateImage and getRemoteBitmapDrawable are empty. The options overload
 * delegates to the listener overload with a null listener.
 */
package com.taobao.ju.android.detail.provider;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.protocol.adapter.core.IImageLoaderAdapter;
import com.taobao.android.trade.protocol.ImageLoadListener;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public class DetailImageLoader implements IImageLoaderAdapter {
    public final static String TAG = DetailImageLoader.class.getSimpleName();

    @Override
    public List<com.taobao.android.detail.protocol.adapter.a.b> getUrlImageSize(String url) {
        // Returns null rather than an empty list, so callers have to null-check the size list.
        return null;
    }

    @Override
    public Bitmap getBitmapFromMemCache(String url) {
        // Always a miss, which matches isInMemory returning false.
        return null;
    }

    @Override
    public boolean isInMemory(String url) {
        return false;
    }

    @Override
    public String decideUrl(String url, com.taobao.android.detail.protocol.adapter.a.b imageSize) {
        // The size hint is ignored and the URL is used unchanged.
        return url;
    }

    @Override
    public void decorateImage(AliImageView iv, int reqWidth, Map<String, String> ext) {

    }

    @Override
    public void getRemoteBitmapDrawable(Context mContext, String url, int roundCorner, int borderWidth, boolean hasGray,ImageLoadListener listener) {

    }

    @Override
    public void loadImage(String url, AliImageView imageViewInWeakReference) {
        // A null or empty URL returns before the view is touched.
        if (TextUtils.isEmpty(url)) return;
        WeakReference<AliImageView> viewWeakReference = new WeakReference<>(imageViewInWeakReference);
        if (viewWeakReference.get() != null) {
            viewWeakReference.get().setImageUrl(url);
        }
    }

    @Override
    public void loadImage(String url, AliImageView imageViewInWeakReference, com.taobao.android.trade.protocol.b imageOptions) {
        loadImage(url, imageViewInWeakReference, imageOptions, null);
    }

    @Override
    public void loadImage(String url, AliImageView imageViewInWeakReference, com.taobao.android.trade.protocol.b imageOptions,
            ImageLoadListener imageLoadListener) {
        if (TextUtils.isEmpty(url)) return;
        WeakReference<AliImageView> viewWeakReference = new WeakReference<>(imageViewInWeakReference);
        if (viewWeakReference.get() != null) {
            ViewGroup.LayoutParams params = imageViewInWeakReference.getLayoutParams();
            // When one side is WRAP_CONTENT and the other has a positive size, the box is fixed on
            // the known side and set to 0 on the other. For example, width WRAP_CONTENT with
            // height 200 gives setBoxDimen(0, 200). Any other layout leaves the box as it is.
            if(params != null && params.width == ViewGroup.LayoutParams.WRAP_CONTENT && params.height > 0){
                imageViewInWeakReference.setBoxDimen(0,params.height);
            }else if(params != null && params.height == ViewGroup.LayoutParams.WRAP_CONTENT && params.width > 0){
                imageViewInWeakReference.setBoxDimen(params.width,0);
            }
            // The callback gets this loader and the listener, which is null when the call comes
            // from the three-argument overload.
            imageViewInWeakReference.setImageUrl(url, new DrawableLoadCallback(this,imageLoadListener));
        }
    }
}
