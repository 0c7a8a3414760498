/*
 * Applies the header image loaded during the misc-data refresh as the H5 action bar background.
 * The load is asynchronous, so the callback rechecks that the bar and provider exist and the
 * fragment is still added before touching the UI.
 */
package com.taobao.ju.android.h5.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.taobao.ju.android.common.actionbar.ActionBarController;
import com.taobao.ju.android.common.jui.imageview.JuBaseImageView;
import com.taobao.ju.android.injectproviders.IActionBarProvider;

class MiscdataHeaderImageCallback implements JuBaseImageView.LoadCallback{

    final WebViewActionBarUpdater owner;
    final ActionBarController actionBar;
    final IActionBarProvider provider;
    final Activity activity;

    MiscdataHeaderImageCallback(WebViewActionBarUpdater owner, ActionBarController actionBar, IActionBarProvider actionBarProvider, Activity activity) {
        this.owner=owner;
        this.actionBar=actionBar;
        this.provider=actionBarProvider;
        this.activity=activity;
    }

    @Override
    public void onLoadResult(Drawable resource) {
        // A null drawable from a failed load leaves the background unchanged.
        if (resource != null && actionBar != null  && owner.fragment.isAdded()  && provider != null)
            provider.setBackgroundForH5(activity, actionBar, resource);
    }
}
