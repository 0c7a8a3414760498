package com.taobao.weapp.adapter;

import android.view.View;
import android.widget.ImageView;

/** Stand-in for the WeApp SDK's WeAppImageDownloadAdapter (not in the first commit): the host app's image loader. */
public interface WeAppImageDownloadAdapter {
    boolean setImageDrawable(String url, ImageView imageView, View parent, WeAppImageQuality quality);
    boolean setBackgroundDrawable(String url, View view, View parent, WeAppImageQuality quality);
    void pauseImageDownload();
    void resumeImageDownload();
    void recycle();
    void destroy();
}
