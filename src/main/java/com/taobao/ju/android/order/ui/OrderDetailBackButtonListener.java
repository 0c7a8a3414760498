/*
 * Handles clicks on the order detail back button: it records a back-click tracking event for the
 * view, then has the fragment's host activity perform its back action.
 */
package com.taobao.ju.android.order.ui;

import android.view.View;

import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.JParamBuilder;

class OrderDetailBackButtonListener implements View.OnClickListener {
	final OrderDetailFragment fragment;

	OrderDetailBackButtonListener(OrderDetailFragment fragment) {
		this.fragment = fragment;

	}

	@Override
	public void onClick(View v) {
		JUT.click(v, JParamBuilder.make(UTCtrlParam.ORDERDETAIL_BACK), false);
		this.fragment.getJuActivity().onBackPressed();
	}
}
