/*
 * Forwards a tap on the cart button to the bottom bar's presenter, and does nothing while that
 * presenter is null.
 */
package com.taobao.tao.sku.view.bottombar;

import android.view.View;

/**
 * 点击购物车按钮监听器
 *
 */
class CartClickListener implements View.OnClickListener {
	final BottomBarView bottomBarView;
	CartClickListener(BottomBarView bottomBarView){
		this.bottomBarView = bottomBarView;
	}
	
	@Override
	public void onClick(View v) {
		if(bottomBarView.presenter != null){
			bottomBarView.presenter.onCartBtnClicked();
		}
	}
}
