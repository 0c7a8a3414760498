/*
 * Handles taps on the single confirm button, choosing the presenter callback from the bottom bar's
 * current operationMode; taps are ignored while no presenter is attached.
 */
package com.taobao.tao.sku.view.bottombar;

import android.view.View;
import android.view.View.OnClickListener;

class ConfirmClickListener implements OnClickListener {
	final BottomBarView bottomBarView;
	
	ConfirmClickListener(BottomBarView bottomBarView){
		this.bottomBarView=bottomBarView;
	}
	@Override
	public void onClick(View v) {
		if(bottomBarView.presenter!=null){
			// CONFIRM_CART and CONFIRM_BUY reuse the cart and buy callbacks. CONFIRM, or a null
			// mode before any style is set, calls onConfirmBtnClicked.
			if (bottomBarView.operationMode == BottomBarView.OperationMode.CONFIRM_CART) {
				this.bottomBarView.presenter.onCartBtnClicked();
			} else if (bottomBarView.operationMode == BottomBarView.OperationMode.CONFIRM_BUY) {
				bottomBarView.presenter.onBuyBtnClicked();
			} else {
				bottomBarView.presenter.onConfirmBtnClicked();
			}
		}
		
	}
}
