/*
 * Image-load callback for a must-buy view: if the cached flag shows the must-buy animation has not
 * played yet, each loaded bitmap sets the image's initial scale to 1.2.
 */
package com.taobao.tao.ju.mustbuy;

import android.graphics.Bitmap;

import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.sdk.image.JuImageView;

class ImageLoadListener2 implements JuImageView.LoadCallback {
    final MustBuyView mView;

    ImageLoadListener2(MustBuyView view) {
        mView = view;
    }

    @Override
    public void onLoadResult(Bitmap b) {
        if (!JuApp.getApp().getCachedVariables().isMustBuyAnimationShowed()) {
            mView.mImage.setInitialScale(1.2f);
            // Clears the image's load callback, so this scaling runs only on the first load.
            mView.mImage.setLoadCallback(null);
        }
    }
}
