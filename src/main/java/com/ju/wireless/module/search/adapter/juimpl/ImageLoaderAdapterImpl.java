/*
 * Image loading adapter that passes an image URL to the view's own loader. setImageDrawable loads
 * only into an AliImageView and returns false for any other view. The quality and owner view
 * arguments are ignored, and the destroy, pause, resume and recycle hooks do nothing.
 */
package com.ju.wireless.module.search.adapter.juimpl;

import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.weapp.adapter.WeAppImageQuality;
import com.tmall.oreo.dysdk.weapp.CloneableImageDownloadAdapter;
import com.tmall.wireless.ui.widget.TMImageView;

/**
 * 图片加载接口实现
 */
public class ImageLoaderAdapterImpl extends CloneableImageDownloadAdapter {
    @Override
    public boolean setImageDrawable(String imgUrl, ImageView imageView, View ownerView, WeAppImageQuality quality) {
        boolean isSucc = true;
        if (imageView instanceof AliImageView) {
            AliImageView iv = (AliImageView)imageView;

            iv.setImageUrl(imgUrl);
        } else {
            isSucc = false;
        }
        return isSucc;
    }

    @Override
    public boolean setBackgroundDrawable(String imgUrl, View view, View ownerView, WeAppImageQuality quality) {
        boolean isSucc = true;
        // Returns true for a TMImageView without setting any image on it, and false for any other
        // view.
        if (view instanceof TMImageView) {
        } else {
            isSucc = false;
        }
        return isSucc;
    }

    @Override
    public void destroy() {
    }

    @Override
    public void pauseImageDownload() {
    }

    @Override
    public void resumeImageDownload() {
    }

    @Override
    public void recycle() {
    }
}
