/*
 * Handles the confirm button of the missing-address prompt. It dismisses the dialog first, then
 * passes the controller's activity and its lazily injected navigator to AddressHelper so the
 * missing address can be dealt with.
 */
package com.taobao.tao.purchase.ui;

import android.view.View;

import com.taobao.android.purchase.protocol.inject.definition.NavigateProtocol;
import com.taobao.android.trade.ui.dialog.TradeAlertDialog;
import com.taobao.tao.purchase.utils.AddressHelper;

class AddressNavigateListener implements View.OnClickListener {
	final TradeAlertDialog dialog;
	final OrderPageController controller;
	
	AddressNavigateListener(OrderPageController controller, TradeAlertDialog dialog){
		this.controller = controller;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		AddressHelper.dealWithNoAddress(controller.activity, (NavigateProtocol)controller.navigator.get());
	}
}
