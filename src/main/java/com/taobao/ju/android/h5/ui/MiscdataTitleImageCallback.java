/*
 * Shows the title image loaded during the misc-data refresh in place of the text title. Because it
 * runs asynchronously, it proceeds only when the drawable, bar and provider exist and the fragment
 * is still added.
 */
package com.taobao.ju.android.h5.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.taobao.ju.android.common.actionbar.ActionBarController;
import com.taobao.ju.android.common.jui.imageview.JuBaseImageView;
import com.taobao.ju.android.injectproviders.IActionBarProvider;

class MiscdataTitleImageCallback implements JuBaseImageView.LoadCallback{

    final WebViewActionBarUpdater owner;
    final ActionBarController actionBar;
    final IActionBarProvider provider;
    final Activity activity;
    MiscdataTitleImageCallback(WebViewActionBarUpdater owner, ActionBarController actionBar, IActionBarProvider actionBarProvider, Activity activity) {
        this.owner=owner;
        this.actionBar=actionBar;
        this.provider=actionBarProvider;
        this.activity=activity;
    }


    @Override
    public void onLoadResult(Drawable resource) {
        if (resource != null && actionBar != null  && owner.fragment.isAdded()  && provider != null) {
            // The text title is cleared first, so the image view installed as the custom view is
            // the only title shown.
            provider.setTitle(activity, actionBar, null);
            ImageView iv = new ImageView(activity);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setImageDrawable(resource);
            // The custom view is set on the owner's freshly looked-up activity and action bar, not
            // on the ones captured at construction.
            provider.setCustomView(owner.getJuActivity(), owner.getJuActionBar(), iv);
        }
    }

}
