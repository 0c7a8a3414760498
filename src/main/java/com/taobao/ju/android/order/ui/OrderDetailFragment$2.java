package com.taobao.ju.android.order.ui;

import android.view.View;

import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.JParamBuilder;

class OrderDetailFragment$2 implements View.OnClickListener {
	final OrderDetailFragment fragment;

	OrderDetailFragment$2(OrderDetailFragment fragment) {
		this.fragment = fragment;

	}

	@Override
	public void onClick(View v) {
		// The click is recorded before leaving the page.
		JUT.click(v, JParamBuilder.make(UTCtrlParam.ORDERDETAIL_BACK), false);
		this.fragment.getJuActivity().onBackPressed();
	}
}
