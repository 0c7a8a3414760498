/*
 * Handles event 11, the logistics entry. It reads the main order id from the request's storage
 * component, logs and tracks the click, then asks OrderActionHelper to open the logistics page
 * asynchronously. The tracking control is chosen by activity type: OrderDetailActivity gets one
 * control and any other activity gets another.
 */
package com.taobao.ju.android.order.event;

import android.text.TextUtils;

import com.taobao.android.order.kit.request.OrderRequest;
import com.taobao.order.track.OrderLog;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.order.ui.OrderDetailActivity;
import com.taobao.ju.android.order.helper.OrderActionHelper;
import com.taobao.ju.track.builder.TrackBuilder2;

/**
 *物流详情事件处理
 * 
 */
public class LogisticsEventHandler extends BaseEventHandler {

	public LogisticsEventHandler(EventHandlerParam eventContext) {
		super(eventContext);
	}

	@Override
	public ThreadMode getThreadMode() {
		return ThreadMode.MainThread;
	}

	@Override
	protected boolean process(int eventId, OrderRequest component,
			EventHandlerParam eventContext) {
		boolean result = false;
		if (eventId == 11) {
			// A missing storage component yields an empty id, so the check below returns before
			// any later call dereferences the component.
			String orderId = (component.getStorageComponent() == null ? ""
					: component.getStorageComponent().getMainOrderId());
			if (TextUtils.isEmpty(orderId)) {
				return result;
			}
			OrderLog.onClick(new String[] { "logisticsholder",
					"orderId=" + (TextUtils.isEmpty(orderId) ? "" : orderId) });

			// Inside OrderDetailActivity the click is tracked as ORDERDETAIL_BTN_DELIVERY; any
			// other activity gets ORDER_LIST_DELIVERY.
			if (eventContext.getAct() instanceof OrderDetailActivity) {
				JuUserTrack.click(
						eventContext.getAct(),
						TrackBuilder2
								.make(UTCtrlParam.ORDERDETAIL_BTN_DELIVERY)
								.add(ParamType.PARAM_ORDER_ID.getName(),
										component.getStorageComponent()
												.getMainOrderId()), false);
			} else {
				JuUserTrack.click(
						eventContext.getAct(),
						TrackBuilder2
								.make(UTCtrlParam.ORDER_LIST_DELIVERY)
								.add(ParamType.PARAM_ORDER_ID.getName(),
										component.getStorageComponent()
												.getMainOrderId()), false);
			}

			OrderActionHelper.asynOpenLogisticsPage(eventContext.getAct(),
					component.getStorageComponent(), orderId);
			// True only once the page open is requested; another event id or an empty order id
			// gives false.
			result = true;
		}
		return result;
	}

}
