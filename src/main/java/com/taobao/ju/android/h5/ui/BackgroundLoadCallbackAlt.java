/*
 * Takes the outcome of an image load and, if a drawable came back, passes it to the injected
 * action-bar provider as the background of the H5 page's action bar.
 */
package com.taobao.ju.android.h5.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.taobao.ju.android.common.actionbar.JuActionBar;
import com.taobao.ju.android.common.jui.imageview.JuBaseImageView;
import com.taobao.ju.android.injectproviders.IActionBarProvider;

class BackgroundLoadCallbackAlt implements JuBaseImageView.LoadCallback {
	final WVActionBarManager fragment;
	final JuActionBar background;
	final IActionBarProvider actionBarProvider;
	final Activity activity;

	BackgroundLoadCallbackAlt(final WVActionBarManager fragment,
			JuActionBar background,
			IActionBarProvider actionBarProvider, Activity activity) {
		this.fragment = fragment;
		this.background = background;
		this.actionBarProvider = actionBarProvider;
		this.activity = activity;
	}

	@Override
	public void onLoadResult(Drawable drawable) {
		// Each condition is required: no drawable means the load gave nothing, no bar means
		// nothing to style, and isAdded() ignores results delivered after the fragment has left
		// its activity.
		if (drawable != null && background != null && fragment.mFragment.isAdded()) {
			// If no provider was injected, the drawable is dropped without effect.
			if (actionBarProvider != null){
				actionBarProvider.setBackgroundForH5(activity, background, drawable);
			}
		}
	}
}
