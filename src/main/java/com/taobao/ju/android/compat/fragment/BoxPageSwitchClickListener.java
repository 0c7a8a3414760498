/*
 * Click handler that asks the box page fragment to switch its adapter type; the clicked view is
 * not used.
 */
package com.taobao.ju.android.compat.fragment;

import android.view.View;

class BoxPageSwitchClickListener implements View.OnClickListener {

	final BoxPageFragment fragment;
	
	BoxPageSwitchClickListener(final BoxPageFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		
		fragment.onSwitchAdapterType();
	}

}
