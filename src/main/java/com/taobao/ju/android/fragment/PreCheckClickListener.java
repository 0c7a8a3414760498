/*
 * Click handler that makes Tab4Fragment run loadPreCheck; the clicked view is not used.
 */
package com.taobao.ju.android.fragment;

import android.view.View;

class PreCheckClickListener implements View.OnClickListener {
	final Tab4Fragment fragment;

	PreCheckClickListener(Tab4Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.loadPreCheck();
	}

};
