/*
 * Click handler that makes BoxPageFragment reload its data through refreshData.
 */
package com.taobao.ju.android.fragment;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
	final BoxPageFragment fragment;

	RefreshClickListener(BoxPageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.refreshData();
	}

}
