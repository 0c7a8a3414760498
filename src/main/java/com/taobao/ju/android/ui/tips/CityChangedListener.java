/*
 * Callback interface whose one method receives a city info string.
 */
package com.taobao.ju.android.ui.tips;

public interface CityChangedListener {
	public void onCityChanged(String cityInfo);
}
