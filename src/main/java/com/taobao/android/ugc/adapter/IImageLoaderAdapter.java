/*
 * Contract the host implements to load an image by URI, either straight into an ImageView,
 * optionally with ImageLoadOptions, or for a Context with the outcome reported to an
 * ImageLoadingListener.
 */
package com.taobao.android.ugc.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.taobao.android.ugc.adapter.imageloader.ImageLoadOptions;
import com.taobao.android.ugc.adapter.imageloader.ImageLoadingListener;

public interface IImageLoaderAdapter {
    public void displayImage(String uri, ImageView imageView, ImageLoadOptions options);

    public void displayImage(String uri, ImageView imageView);

    public void displayImage(String uri, Context context, ImageLoadingListener listener);
}
