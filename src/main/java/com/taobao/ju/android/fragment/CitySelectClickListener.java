/*
 * Click handler that hands the clicked view to Tab2Fragment's city-selection page launcher.
 */
package com.taobao.ju.android.fragment;

import android.view.View;

/**
 * 选择城市
 * 
 */
class CitySelectClickListener implements View.OnClickListener {
	final Tab2Fragment fragment;

	CitySelectClickListener(Tab2Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.startSelectCityPage(v);
	}
}
