/*
 * Sizes a loaded image to the action bar view's current width and height, cropping from the
 * center, and sets the result as the action bar background. An instance is handed to an image
 * loader as its load callback.
 */
package com.taobao.ju.android.h5.plugin;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.taobao.ju.android.sdk.utils.BitmapUtils;
import com.taobao.ju.android.sdk.image.JuImageView;
import com.taobao.ju.android.ui.actionbar.JuActionBar;
import com.taobao.verify.Verifier;

class ActionBarImageLoadCallback implements JuImageView.LoadCallback {
    final JHSNative jhsNative;
    final JuActionBar actionBar;

    ActionBarImageLoadCallback(JHSNative jhsNative, JuActionBar actionBar) {
        this.jhsNative = jhsNative;
        this.actionBar = actionBar;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onLoadResult(Bitmap result) {
        // The target size is read when the image arrives, not when the callback is built, so it
        // follows the bar's size at that moment.
        Bitmap resizedBitmap = BitmapUtils.resizeAndCropCenter(result, actionBar.getActionBarView().getWidth(), actionBar.getActionBarView().getHeight(), false);
        actionBar.setBackgroundDrawable(new BitmapDrawable(resizedBitmap));
    }
}
