/*
 * Callback for a title-image load: when a drawable is delivered while the fragment is still
 * attached, it clears the action bar's text title and installs a centre-cropped image view holding
 * that drawable as the bar's custom view.
 */
package com.taobao.ju.android.h5.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.taobao.ju.android.common.actionbar.JuActionBar;
import com.taobao.ju.android.common.jui.imageview.JuBaseImageView;
import com.taobao.ju.android.injectproviders.IActionBarProvider;

class TitleImageLoadCallback implements JuBaseImageView.LoadCallback {
    final WVActionBarManager fragment;
    final JuActionBar background;
    final IActionBarProvider actionBarProvider;
    final Activity activity;

    TitleImageLoadCallback(final WVActionBarManager fragment,
                           JuActionBar background,
                           IActionBarProvider actionBarProvider, Activity activity) {
        this.fragment = fragment;
        this.background = background;
        this.actionBarProvider = actionBarProvider;
        this.activity = activity;
    }

    @Override
    public void onLoadResult(Drawable drawable) {
        // Nothing happens for a null drawable, a null bar, or a fragment that is no longer added
        // to its activity.
        if (drawable != null && background != null && fragment.mFragment.isAdded()) {
            if (actionBarProvider != null) {
                // The title is cleared first; the image then takes its place as the bar's custom
                // view.
                actionBarProvider.setTitle(activity, background, null);
                ImageView imageView = new ImageView(activity);
                // CENTER_CROP scales the image to cover the view's bounds while keeping its aspect
                // ratio, trimming whatever overflows.
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageDrawable(drawable);
                // The custom view goes to the manager's own activity and action bar from
                // getActivity() and getJuActionBar(), not the activity and background fields used
                // by the title call above.
                actionBarProvider.setCustomView(fragment.getActivity(), fragment.getJuActionBar(), imageView);
            }
        }
    }
}
