/*
 * Handles a finished title-image load: if a drawable is present and the fragment is still
 * attached, the text title is removed and an image view showing the drawable, cropped to fill,
 * becomes the action bar's custom view.
 */
package com.taobao.ju.android.h5.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.taobao.ju.android.common.actionbar.JuActionBar;
import com.taobao.ju.android.common.jui.imageview.JuBaseImageView;
import com.taobao.ju.android.injectproviders.IActionBarProvider;

class TitleImageLoadCallbackAlt implements JuBaseImageView.LoadCallback {
    final WVActionBarManager fragment;
    final JuActionBar background;
    final IActionBarProvider actionBarProvider;
    final Activity activity;

    TitleImageLoadCallbackAlt(final WVActionBarManager fragment,
                              JuActionBar background,
                              IActionBarProvider actionBarProvider, Activity activity) {
        this.fragment = fragment;
        this.background = background;
        this.actionBarProvider = actionBarProvider;
        this.activity = activity;
    }

    @Override
    public void onLoadResult(Drawable drawable) {
        // A null drawable, a null bar or a detached fragment leaves the action bar untouched.
        if (drawable != null && background != null && fragment.mFragment.isAdded()) {
            if (actionBarProvider != null) {
                // The title is set to null before the image view is installed in its place.
                actionBarProvider.setTitle(activity, background, null);
                ImageView imageView = new ImageView(activity);
                // CENTER_CROP fills the view's bounds at the drawable's aspect ratio and crops the
                // excess.
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageDrawable(drawable);
                // The image view is applied through getActivity() and getJuActionBar() of the
                // manager rather than through the activity and background held by this callback.
                actionBarProvider.setCustomView(fragment.getActivity(), fragment.getJuActionBar(), imageView);
            }
        }
    }
}
