/*
 * Forwards a click to the fragment's city-selection page opener, passing the clicked view along.
 */
package com.taobao.ju.android.compat.fragment;

import android.view.View;

/**
 * 点击打开选择城市页面
 */
class Tab2SelectCityClickListener implements View.OnClickListener {

	final Tab2Fragment fragment;
	
	Tab2SelectCityClickListener(final Tab2Fragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.startSelectCityPage(v);
	}

}
