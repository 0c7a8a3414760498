/*
 * On a successful load, fades in the delegate's mask layer and sets the loaded drawable on the
 * given ImageView; on failure, hides the mask layer.
 */
package com.taobao.android.pissarro.album.delegate;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.ImageView;

import com.taobao.android.pissarro.adaptive.image.ImageLoadResult;
import com.taobao.android.pissarro.adaptive.image.ImageLoaderListener;

class ImageLoadCallback implements ImageLoaderListener {

    final PostureDetectDelegate delegate;
    final ImageView view;

    ImageLoadCallback(PostureDetectDelegate delegate, ImageView view) {
        this.delegate = delegate;
        this.view = view;
    }

    @Override
    public void onSuccess(ImageLoadResult imageLoadResult) {
        delegate.maskLayerView.setVisibility(View.VISIBLE);
        // Alpha is reset to 0 first, so the fade always starts fully transparent even if the mask
        // was visible.
        ViewCompat.setAlpha(delegate.maskLayerView, 0f);
        delegate.maskLayerView.animate().alpha(1f).start();
        view.setImageDrawable(imageLoadResult.getDrawable());
    }

    @Override
    public void onFailure() {
        delegate.maskLayerView.setVisibility(View.GONE);
    }
}
