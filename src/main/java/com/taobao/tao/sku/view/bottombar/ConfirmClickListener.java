/*
 * Routes a tap on the confirm area by the bar's current operationMode: CONFIRM_CART calls the cart
 * handler, CONFIRM_BUY calls the buy handler, and any other mode, including null before styling,
 * calls the confirm handler.
 */
package com.taobao.tao.sku.view.bottombar;

import android.view.View;

/**
 * 点击确定按钮监听器。
 *
 */
class ConfirmClickListener implements View.OnClickListener {
	final BottomBarView bottomBarView;
	ConfirmClickListener(BottomBarView bottomBarView){
		this.bottomBarView = bottomBarView;
	}
	
	@Override
	public void onClick(View v) {
		if(bottomBarView.presenter != null){
			if(bottomBarView.operationMode == BottomBarView.OperationMode.CONFIRM_CART){
				bottomBarView.presenter.onCartBtnClicked();
			}else if(bottomBarView.operationMode == BottomBarView.OperationMode.CONFIRM_BUY){
				bottomBarView.presenter.onBuyBtnClicked();
			}else{
				bottomBarView.presenter.onConfirmBtnClicked();
			}
		}
	}
}
