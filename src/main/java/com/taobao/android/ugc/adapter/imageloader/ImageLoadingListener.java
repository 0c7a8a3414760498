/*
 * Callback for the Context-based displayImage, told either of success or of failure.
 */
package com.taobao.android.ugc.adapter.imageloader;

public interface ImageLoadingListener {
    void onLoadingComplete(ImageLoadResult imageLoadResult);

    void onLoadingFailed(ImageLoadResult imageLoadResult);
}
