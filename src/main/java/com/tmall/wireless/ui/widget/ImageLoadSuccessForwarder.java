/*
 * Adapts the image-load feature's success callback to TMImageView's LoadSuccListener, passing on
 * the uri, drawable and memory-cache flag unchanged.
 */
package com.tmall.wireless.ui.widget;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.tmall.wireless.ui.feature.ITMImageLoadFeature;

class ImageLoadSuccessForwarder implements ITMImageLoadFeature.LoadSuccListener {

    final TMImageView imageView;
    final TMImageView.LoadSuccListener listener;

    ImageLoadSuccessForwarder(TMImageView tmImageView,TMImageView.LoadSuccListener listener) {
        this.imageView = tmImageView;
        this.listener = listener;
    }

    @Override
    public void onSuccess(ImageView view, String uri,
                          Drawable drawable, boolean isFromMemory) {
        // Substitutes the wrapping TMImageView for the feature's ImageView argument; a null
        // listener would throw here.
        listener.onSuccess(imageView, uri, drawable, isFromMemory);
    }

}
