/*
 * Adapts the image-load feature's failure callback to TMImageView's own LoadFailListener, logging
 * the reason code and forwarding the uri and reason.
 */
package com.tmall.wireless.ui.widget;

import android.widget.ImageView;

import com.tmall.wireless.mui.log.MuiLog;
import com.tmall.wireless.ui.feature.ITMImageLoadFeature;

class ImageLoadFailForwarder implements ITMImageLoadFeature.LoadFailListener {

    final TMImageView imageView;

    final TMImageView.LoadFailListener failListener;

    ImageLoadFailForwarder(TMImageView tmImageView,TMImageView.LoadFailListener loadCallBack) {
        this.imageView = tmImageView;
        this.failListener = loadCallBack;
    }

    @Override
    public void onFail(ImageView view, String uri, int reason) {
        MuiLog.Logd("TMImageView", "load fail" + reason);
        // Reports the wrapping TMImageView instead of the ImageView the feature passed in; a null
        // failListener makes this throw.
        this.failListener.onFail(imageView, uri, reason);
    }
}
