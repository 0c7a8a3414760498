/*
 * Forwards taps on the cart button to the bottom bar's presenter as onCartBtnClicked, ignoring
 * taps while no presenter is attached.
 */
package com.taobao.tao.sku.view.bottombar;

import android.view.View;
import android.view.View.OnClickListener;

class CartClickListener implements OnClickListener {
	final BottomBarView bottomBarView;
	CartClickListener(BottomBarView bottomBarView){
		this.bottomBarView=bottomBarView;
	}
	@Override
	public void onClick(View v) {
		if(bottomBarView.presenter!=null){
			bottomBarView.presenter.onCartBtnClicked();
		}
		
	}
}
