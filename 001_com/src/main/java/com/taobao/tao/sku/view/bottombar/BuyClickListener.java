/*
 * Forwards taps on the buy button to the bottom bar's presenter as onBuyBtnClicked, ignoring taps
 * while no presenter is attached.
 */
package com.taobao.tao.sku.view.bottombar;

import android.view.View;
import android.view.View.OnClickListener;

class BuyClickListener implements OnClickListener {
	final BottomBarView bottomBarView;
	BuyClickListener(BottomBarView bottomBarView){
		this.bottomBarView=bottomBarView;
	}
	@Override
	public void onClick(View v) {
		if(bottomBarView.presenter!=null){
			bottomBarView.presenter.onBuyBtnClicked();
		}
	}
}
