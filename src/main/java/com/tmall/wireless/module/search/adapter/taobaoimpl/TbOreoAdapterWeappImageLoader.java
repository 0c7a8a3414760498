/*
 * Image adapter for the WeApp view layer: setImageDrawable hands the URL to AliImageView instances
 * only, setBackgroundDrawable reports true for TMImageView without loading an image, and the
 * lifecycle and download-control hooks do nothing.
 */
package com.tmall.wireless.module.search.adapter.taobaoimpl;

import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.weapp.adapter.WeAppImageQuality;
import com.tmall.oreo.dysdk.weapp.CloneableImageLoadAdapter;
import com.tmall.wireless.ui.widget.TMImageView;

public class TbOreoAdapterWeappImageLoader extends CloneableImageLoadAdapter {
    @Override
    public boolean setBackgroundDrawable(String s, View view, View view2, WeAppImageQuality weAppImageQuality) {

        // The boolean reports whether this adapter took the request; only TMImageView targets
        // return true, and the URL is not used.
        if(view instanceof TMImageView){
            return true;
        }

        return false;
    }

    @Override
    public boolean setImageDrawable(String s, ImageView imageView, View view, WeAppImageQuality weAppImageQuality) {
        // Any other ImageView type returns false and receives no image.
        if(imageView instanceof AliImageView){
            ((AliImageView) imageView).setImageUrl(s);
            return true;
        }
        return false;
    }

    @Override
    public void recycle() {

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
}
