/*
 * A click listener that makes the wish list fragment's hosting activity handle a back press.
 */
package com.taobao.ju.android.ui.myju;

import android.view.View;

/**
 * 今日最爱消失
 * 
 * 
 */
class WishListBackClickListener implements View.OnClickListener {
	final WishListFragment fragment;

	WishListBackClickListener(WishListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.getJuActivity().onBackPressed();
	}
}
