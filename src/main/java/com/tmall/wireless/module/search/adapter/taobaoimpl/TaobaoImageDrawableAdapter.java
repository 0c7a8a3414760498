/*
 * Image-loading adapter for dynamic views that passes image URLs to the platform image view and
 * reports whether it accepted the view. Only setImageDrawable loads anything.
 * setBackgroundDrawable reports true for a TMImageView without changing it, and the lifecycle and
 * pause/resume hooks do nothing.
 */
package com.tmall.wireless.module.search.adapter.taobaoimpl;

import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.weapp.adapter.WeAppImageQuality;
import com.tmall.oreo.dysdk.weapp.CloneableImageDownloadAdapter;
import com.tmall.wireless.ui.widget.TMImageView;

public class TaobaoImageDrawableAdapter extends CloneableImageDownloadAdapter {


  @Override
  public boolean setBackgroundDrawable(String imageUrl, View view, View viewGroup, WeAppImageQuality quality) {
    boolean result = false;
    if(view instanceof TMImageView){
      result = true;
    }
    return result;
  }

  @Override
  public boolean setImageDrawable(String imageUrl, ImageView imageView, View viewGroup, WeAppImageQuality quality) {
    // Returns false for a plain ImageView, so the caller can see that no URL was bound to it.
    boolean result = false;
    if (imageView instanceof AliImageView) {
      ((AliImageView) imageView).setImageUrl(imageUrl);
      result = true;
    }
    return result;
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
