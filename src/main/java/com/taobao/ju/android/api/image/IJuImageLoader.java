/*
 * Deprecated contract for loading images by URL into an ImageView or as a View background, with an
 * optional UrlConvertor to rewrite URLs, an ImageListener told of each success or failure, and
 * lifecycle calls (init, start, stop, pause, resume, destroy) plus pauseLoad and resumeLoad.
 */
package com.taobao.ju.android.api.image;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

@Deprecated
public interface IJuImageLoader {

    void init();

    boolean setImageDrawable(String url, ImageView imageView);

    boolean setBackgroundDrawable(String url, View view);

    void setImageListener(ImageListener imageListener);

    void destroy();

    void pause();

    void resume();

    void start();

    void stop();

    void pauseLoad();

    void resumeLoad();

    void setUrlConvertor(UrlConvertor convertor);

    public interface ImageListener {

        boolean onImageLoadSuccess(String url, Drawable drawable, View view, boolean isBackgroundImage);

        boolean onImageLoadFail(String url, View view, boolean isBackgroundImage);
    }

    public interface UrlConvertor {

        String convert(String url);
    }
}
