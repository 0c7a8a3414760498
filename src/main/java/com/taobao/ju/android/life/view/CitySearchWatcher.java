/*
 * Filters the city list as the user types: after each edit the whole search text goes to the
 * adapter's fuzzy search, and the other two callbacks do nothing.
 */
package com.taobao.ju.android.life.view;

import android.text.Editable;
import android.text.TextWatcher;

class CitySearchWatcher implements TextWatcher {
	final SelectCityActivity activity;

	CitySearchWatcher(SelectCityActivity activity) {
		this.activity= activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		String input= s.toString();
		activity.mCityAdapter.fuzzySearch(input);
	}
}
