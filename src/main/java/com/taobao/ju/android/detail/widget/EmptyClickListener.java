/*
 * Click listener bound to an ActivityListLayout whose onClick takes no action.
 */
package com.taobao.ju.android.detail.widget;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
	final ActivityListLayout layout;

	EmptyClickListener(final ActivityListLayout _layout) {
		layout = _layout;
	}

	@Override
	public void onClick(View v) {
	}
}
