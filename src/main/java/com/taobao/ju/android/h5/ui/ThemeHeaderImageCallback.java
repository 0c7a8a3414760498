/*
 * Paints the theme's header image as the H5 action bar background once the asynchronous load
 * started in loadThemeStyle finishes. The checks cover a failed load and a fragment removed in the
 * meantime, and the activity and bar captured at request time are used.
 */
package com.taobao.ju.android.h5.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.taobao.ju.android.common.actionbar.ActionBarController;
import com.taobao.ju.android.common.jui.imageview.JuBaseImageView;
import com.taobao.ju.android.injectproviders.IActionBarProvider;

class ThemeHeaderImageCallback implements JuBaseImageView.LoadCallback {

    final WebViewActionBarUpdater owner;
    final ActionBarController actionBar;
    final IActionBarProvider provider;
    final Activity activity;

    ThemeHeaderImageCallback(WebViewActionBarUpdater owner, ActionBarController actionBar, IActionBarProvider provider, Activity activity) {
        this.owner = owner;
        this.actionBar = actionBar;
        this.provider = provider;
        this.activity = activity;
    }

    @Override
    public void onLoadResult(Drawable resource) {
        if (resource != null && actionBar != null && owner.fragment.isAdded() && provider != null) {
            provider.setBackgroundForH5(activity, actionBar, resource);
        }
    }
}
