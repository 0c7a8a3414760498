/*
 * Receives the result of an image load and sets the loaded drawable as the background of the
 * action bar it was built with, keeping a reference to the owning bridge.
 */
package com.taobao.ju.android.h5;

import android.graphics.drawable.Drawable;

import com.taobao.ju.android.common.actionbar.ActionBarController;
import com.taobao.ju.android.common.jui.imageview.JuBaseImageView;

class ActionBarBackgroundCallback implements JuBaseImageView.LoadCallback {
    final JHSNative owner;
    final ActionBarController actionBar;

    ActionBarBackgroundCallback(JHSNative owner, ActionBarController actionBar) {
        this.owner = owner;
        this.actionBar = actionBar;
    }

    @Override
    public void onLoadResult(Drawable drawable) {
        // the measured size is read but not used
        int width = this.actionBar.getActionBarView().getWidth();
        int height = this.actionBar.getActionBarView().getHeight();
        // The background is replaced on every load result, so if several results arrive, the last
        // one stays.
        this.actionBar.setBackgroundDrawable(drawable);
    }
}
