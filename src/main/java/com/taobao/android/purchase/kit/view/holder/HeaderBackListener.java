/*
 * Click listener for the panel header's back button. It dismisses the ActionBarPanel held by the
 * given PanelHeaderView, reading that panel at click time rather than at construction.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.view.View;

class HeaderBackListener implements View.OnClickListener {

	final PanelHeaderView header;

	HeaderBackListener(PanelHeaderView header) {
		this.header = header;
	}

	@Override
	public void onClick(View v) {
		header.panel.dismiss();
	}

}
