/*
 * When a located city arrives, stores it on the fragment, reloads its data, updates the title, and
 * saves the city as the selected area with no further area details.
 */
package com.taobao.ju.android.compat.fragment;

import com.taobao.ju.android.common.util.city.CityChangedListener;
import com.taobao.ju.android.compat.util.locate.LocateUtil;

class Tab2CityChangedListener implements CityChangedListener {

	final Tab2Fragment fragment;
	
	Tab2CityChangedListener(final Tab2Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void gpsCheck(String city) {

		fragment.mCity = city;// 更新最新的获取的当地城市

		fragment.loadData(true);//加载数据

		fragment.setTitle();

		LocateUtil.saveSelectedArea(fragment.getActivity(), city, null, null);
	}
	
	
	
}
