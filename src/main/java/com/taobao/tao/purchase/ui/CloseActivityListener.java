/*
 * Dismisses the given dialog, then finishes the activity reached through the owning
 * BuildOrderTask's owner, so one click closes the whole page.
 */
package com.taobao.tao.purchase.ui;

import android.view.View;

import com.taobao.android.trade.ui.dialog.TradeAlertDialog;

class CloseActivityListener implements View.OnClickListener {
	final TradeAlertDialog dialog;
	final BuildOrderTask parent;
	CloseActivityListener(BuildOrderTask parent, TradeAlertDialog dialog){
		this.parent = parent;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		parent.owner.activity.finish();
	}
}
