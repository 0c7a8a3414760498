/*
 * Forwards a tap on the buy button to the bottom bar's presenter, and does nothing while that
 * presenter is null.
 */
package com.taobao.tao.sku.view.bottombar;

import android.view.View;

/**
 * 点击购买按钮监听器。
 *
 */
class BuyClickListener implements View.OnClickListener {
	final BottomBarView bottomBarView;
	BuyClickListener(BottomBarView bottomBarView){
		this.bottomBarView = bottomBarView;
	}
	
	@Override
	public void onClick(View v) {
		if(bottomBarView.presenter != null){
			bottomBarView.presenter.onBuyBtnClicked();
		}
	}
}
