/*
 * Receives the result of an image load and, when a drawable arrived, hands it to the injected
 * action-bar provider to use as the H5 page's action-bar background.
 */
package com.taobao.ju.android.h5.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.taobao.ju.android.common.actionbar.JuActionBar;
import com.taobao.ju.android.common.jui.imageview.JuBaseImageView;
import com.taobao.ju.android.injectproviders.IActionBarProvider;

class BackgroundLoadCallback implements JuBaseImageView.LoadCallback {
	final WVActionBarManager fragment;
	final JuActionBar background;
	final IActionBarProvider actionBarProvider;
	final Activity activity;

	BackgroundLoadCallback(final WVActionBarManager fragment,
			JuActionBar background,
			IActionBarProvider actionBarProvider, Activity activity) {
		this.fragment = fragment;
		this.background = background;
		this.actionBarProvider = actionBarProvider;
		this.activity = activity;
	}

	@Override
	public void onLoadResult(Drawable drawable) {
		// All three checks must pass: a null drawable means nothing was loaded, a null bar leaves
		// nothing to paint, and isAdded() drops results that arrive when the fragment is no longer
		// attached to its activity.
		if (drawable != null && background != null && fragment.mFragment.isAdded()) {
			// The provider is optional; without one the loaded drawable is discarded.
			if (actionBarProvider != null){
				actionBarProvider.setBackgroundForH5(activity, background, drawable);
			}
		}
	}
}
