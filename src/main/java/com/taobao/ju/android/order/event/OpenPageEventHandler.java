/*
 * Handles event 10 by opening the component's URL in a dialog. A SheetDialog is used when the
 * extra params set openTarget to sheet; otherwise a WebPopupDialog is used. The basic info code
 * and order id are then stored as tracking parameters, which the base handleEvent sends after this
 * returns.
 */
package com.taobao.ju.android.order.event;

import android.app.Activity;
import android.text.TextUtils;

import com.taobao.android.order.kit.a.a;
import com.taobao.ju.android.order.widget.SheetDialog;
import com.taobao.ju.android.order.widget.WebPopupDialog;

import java.util.HashMap;

/**
 * 
 * openPage事件处理
 */
public class OpenPageEventHandler extends OrderEventHandler {

	public OpenPageEventHandler(EventContext eventContext) {
		super(eventContext);
	}

	@Override
	protected boolean handleOrderEvent(int eventId, a component,
			EventContext eventContext) {
		if (eventId == 10) {
			HashMap<String, Object> ext = component.getExtraParams();
			// A missing extras map, or any openTarget other than sheet, falls through to the web
			// popup.
			if(null != ext && TextUtils.equals("sheet", (String) ext.get("openTarget"))){
				showSheetDialog(eventContext.getAct(), component.getUrl());
			}else {
				showRefundDialog(component, eventContext);
			}
			
			String orderId = (component.getStorageComponent() == null ? ""
					: component.getStorageComponent().getMainOrderId());
			com.taobao.order.template.a basicInfo = component
					.getBasicInfo();
			// Without basic info no tracking parameters are set here. Example: code wirelessRefund
			// with main order id 123 gives [wirelessRefund, orderId=123].
			if (null != basicInfo) {
				String[] strings = new String[2];
				strings[0] = basicInfo.code;
				strings[1] = "orderId=" + (TextUtils.isEmpty(orderId) ? "" : orderId);
				setTrackParams(strings);
			}
		}
		// Returns false even after a dialog was shown; the base class ignores the value anyway.
		return false;
	}

	/**进入sheets弹框
	 */
	private void showSheetDialog(Activity activity, String sheetUrl) {
		SheetDialog sheetDialog = new SheetDialog(activity, sheetUrl);
		sheetDialog.show();
	}

	/** 进入弹层展示
	 */
	private void showRefundDialog(a component,
			EventContext eventContext) {
		WebPopupDialog dialog = new WebPopupDialog(
				eventContext.getAct(), component.getUrl());
		dialog.show();

		boolean isRefundCode = false;
		com.taobao.order.template.a info = component
				.getBasicInfo();
		// For the wirelessRefund code, order detail and order list are refreshed right after
		// show() is called on the popup.
		if (null != info
				&& "wirelessRefund".equals(info.code)) {
			isRefundCode = true;
		}
		if (isRefundCode) {
			com.taobao.order.common.helper.a.refreshOrderDetail(eventContext
					.getAct());
			com.taobao.order.common.helper.a.refreshOrderList(eventContext
					.getAct());
		}
	}
}
