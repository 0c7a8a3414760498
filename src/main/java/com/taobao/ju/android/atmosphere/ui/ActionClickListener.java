/*
 * Handles a click by navigating, through JuNav built from the clicked view's context, to the
 * action URL held by the bound BuyingModel.
 */
package com.taobao.ju.android.atmosphere.ui;

import android.view.View;

import com.taobao.ju.android.atmosphere.model.BuyingModel;
import com.taobao.ju.android.common.nav.JuNav;

class ActionClickListener implements View.OnClickListener {
	
	final BuyingView buyingView;
	final BuyingModel model;
	
	ActionClickListener(BuyingView view, BuyingModel model) {
		this.buyingView = view;
		this.model = model;
	}

	@Override
	public void onClick(View v) {
		JuNav.from(v.getContext())
			.toUri(model.actionUrl);
	}

}
