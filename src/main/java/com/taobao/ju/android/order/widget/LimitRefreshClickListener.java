/*
 * Handles the action button of TBLimitDialog: it closes the popup first, then calls the refresh
 * listener if one was set.
 */
package com.taobao.ju.android.order.widget;

import android.view.View;

class LimitRefreshClickListener implements View.OnClickListener {
	
	final TBLimitDialog owner;

	LimitRefreshClickListener(TBLimitDialog dialog) {
		owner = dialog;
	}

	@Override
	public void onClick(View v) {
		owner.dismiss();
		if (owner.onLimitRefreshListener != null) {
			owner.onLimitRefreshListener.onLimitRefresh();
		}
	}
}
