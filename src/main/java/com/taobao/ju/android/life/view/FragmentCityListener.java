/*
 * When the city check reports a URL, the life tab web view fragment loads that page.
 */
package com.taobao.ju.android.life.view;

import com.taobao.ju.android.utils.city.CityChangedListener;

class FragmentCityListener implements CityChangedListener {
	final JuLifeTabWebViewFragment fragment;

	FragmentCityListener(JuLifeTabWebViewFragment fragment) {
		this.fragment= fragment;
	}

	@Override
	public void gpsCheck(String url) {
		fragment.loadPageByUrl(url);
	}

}
