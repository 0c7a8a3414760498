/*
 * Navigation callback for degraded orders. It keeps the controller and the original cell list, so
 * that when an H5 url can't be opened, the detail screen falls back to rendering the cells through
 * updateUi. Native urls use the base class behaviour unchanged.
 */
package com.taobao.order.detail.ui;

import android.app.Activity;
import android.text.TextUtils;

import com.taobao.order.cell.OrderSubCell;
import com.taobao.order.common.IActivityHelper;
import com.taobao.order.common.BaseNavigateCallback;
import com.taobao.order.component.biz.ComponentHost;
import com.taobao.order.protocol.NavigateProtocol;
import com.taobao.order.template.OrderTemplate;

import java.util.List;
import java.util.Map;

class OrderDetailNavigateCallback extends BaseNavigateCallback {
	final OrderDetailController controller;
	/**
	 * The same list instance passed to invoke; updateUi may remove the operation cell from it.
	 */
	final List cellList;

	OrderDetailNavigateCallback(OrderDetailController controller, Activity mActivity, IActivityHelper
			activityHelper, final List<OrderSubCell> cellList) {
		super(mActivity, activityHelper);
		this.controller = controller;
		this.cellList = cellList;
	}

	@Override
	public void onNativeUrl(OrderTemplate dataTemplate, ComponentHost hostComponent,
							Map<String, String> params) {
		super.onNativeUrl(dataTemplate, hostComponent, params);
	}

	@Override
	public void onH5(OrderTemplate dataTemplate, String url, boolean needToLogin) {
		// Opens the url and finishes the activity. If the injector, the url or the protocol is
		// missing, it falls back to rendering in place.
		if (controller.mNavigate != null && !TextUtils.isEmpty(url)) {
			final NavigateProtocol navigate = controller.mNavigate.get();
			if (null != navigate) {
				navigate.openUrl(mActivity, url);
				mActivity.finish();
				return;
			}
		}
		controller.updateUi(cellList);
	}
}
