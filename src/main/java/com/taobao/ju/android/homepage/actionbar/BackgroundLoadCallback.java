package com.taobao.ju.android.homepage.actionbar;

import android.graphics.drawable.Drawable;

import com.taobao.ju.android.common.jui.imageview.JuBaseImageView;

/**
 * Carries the requested URL through the asynchronous image load, so the loaded drawable is set as
 * the action bar background together with the URL it came from.
 */
class BackgroundLoadCallback implements JuBaseImageView.LoadCallback {
    final HomeActionBar actionBar;
    final String backgroundUrl;

    BackgroundLoadCallback(HomeActionBar actionBar, String backgroundUrl) {
        this.actionBar = actionBar;
        this.backgroundUrl = backgroundUrl;
    }

    public void onLoadResult(Drawable result) {
        actionBar.setBackgroundDrawable(result, backgroundUrl);
    }
}
