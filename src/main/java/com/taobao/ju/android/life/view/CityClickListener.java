/*
 * Forwards a click to the fragment's startSelectCityPage along with the clicked view; the fragment
 * is fixed at construction and held in a final field.
 */
package com.taobao.ju.android.life.view;

import android.view.View;

import com.taobao.verify.Verifier;

class CityClickListener implements View.OnClickListener {
	final JuLifeTabWebViewFragment fragment;

	CityClickListener(JuLifeTabWebViewFragment fragment) {
		this.fragment = fragment;
		// Never true; only keeps a reference to Verifier.
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public void onClick(View v) {
		fragment.startSelectCityPage(v);
	}
}
