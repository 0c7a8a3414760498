/*
 * Wired as the cancel button of the prompt built in OrderPageController.dealWithNoAddress. It
 * dismisses that dialog before finishing the controller's activity.
 */
package com.taobao.tao.purchase.ui;

import android.view.View;

import com.taobao.android.trade.ui.dialog.TradeAlertDialog;

/**
 * 取消设置收货地址时关闭面板并退出页面
 *
 */
class DismissDialogListener implements View.OnClickListener {
	final OrderPageController controller;
	final TradeAlertDialog dialog;
	DismissDialogListener(OrderPageController controller, TradeAlertDialog dialog){
		this.controller = controller;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		controller.activity.finish();
	}
}
