/*
 * On click, opens the layout's share dialog, passing null as the callback.
 */
package com.taobao.ju.android.detail.widget;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
	final ActivityListLayout layout;

	ShareClickListener(final ActivityListLayout _layout) {
		layout = _layout;
	}

	@Override
	public void onClick(View v) {
		layout.showShareDialog(null);
	}
}
