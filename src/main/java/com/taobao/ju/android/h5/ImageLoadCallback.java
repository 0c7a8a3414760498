/*
 * Sets the drawable delivered by an image view's load callback as the background of the given
 * action bar.
 */
package com.taobao.ju.android.h5;

import android.graphics.drawable.Drawable;

import com.taobao.ju.android.common.actionbar.JuActionBar;
import com.taobao.ju.android.common.jui.imageview.JuBaseImageView;

class ImageLoadCallback implements JuBaseImageView.LoadCallback {

    final JHSNative jhsNative;
    final JuActionBar activity;

    ImageLoadCallback(JHSNative jhsNative, JuActionBar activity) {
        this.jhsNative = jhsNative;
        this.activity = activity;
    }

    @Override
    public void onLoadResult(Drawable drawable) {
        float width = activity.getActionBarView().getWidth();
        float height = activity.getActionBarView().getHeight();
        // Whatever drawable the loader delivers is applied as is, without checks or copying here.
        activity.setBackgroundDrawable(drawable);
    }
}
