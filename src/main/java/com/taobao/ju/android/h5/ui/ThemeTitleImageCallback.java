/*
 * Replaces the text title with the theme's title image once the load started in loadThemeStyle
 * completes. It does this only if the drawable arrived, the bar and provider exist and the
 * fragment is still added.
 */
package com.taobao.ju.android.h5.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.taobao.ju.android.common.actionbar.ActionBarController;
import com.taobao.ju.android.common.jui.imageview.JuBaseImageView;
import com.taobao.ju.android.injectproviders.IActionBarProvider;

class ThemeTitleImageCallback implements JuBaseImageView.LoadCallback {

    final WebViewActionBarUpdater owner;
    final ActionBarController actionBar;
    final IActionBarProvider provider;
    final Activity activity;

    ThemeTitleImageCallback(WebViewActionBarUpdater owner, ActionBarController actionBar, IActionBarProvider provider, Activity activity) {
        this.owner = owner;
        this.actionBar = actionBar;
        this.provider = provider;
        this.activity = activity;
    }

    @Override
    public void onLoadResult(Drawable resource) {
        if (resource != null && actionBar != null && owner.fragment.isAdded() && provider != null) {
            // Clearing the title text first leaves the center-cropped image view as the only title
            // content.
            provider.setTitle(activity, actionBar, null);
            ImageView iv = new ImageView(activity);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setImageDrawable(resource);
            // The custom view goes to the owner's freshly looked-up activity and bar, not the
            // captured activity used for the title and the image view.
            provider.setCustomView(owner.getJuActivity(), owner.getJuActionBar(), iv);
        }
    }
}
