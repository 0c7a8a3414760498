/*
 * Handles event 6, a sub-service entry. When the component carries basic info, it calls a_2's
 * triggerEvent with that info, the storage component, the component's index and an
 * OrderPageHelper. It then stores tracking parameters named after the subService extra, or after
 * the basic info code when that extra is absent.
 */
package com.taobao.ju.android.order.event;

import android.text.TextUtils;

import com.taobao.android.order.kit.a.a;
import com.taobao.order.a_2;
import com.taobao.ju.android.order.helper.OrderPageHelper;

/**
 * subService事件处理
 * 
 */
public class SubServiceEventHandler extends OrderEventHandler {

	public SubServiceEventHandler(EventContext eventContext) {
		super(eventContext);
	}

	@Override
	protected boolean handleOrderEvent(int eventId, a component,
			EventContext eventContext) {

		boolean result = false;
		if (6 == eventId) {
			// The result is true for every event 6, even when missing basic info means nothing is
			// triggered or tracked.
			result = true;

			com.taobao.order.template.a basicInfo = component
					.getBasicInfo();
			if (basicInfo != null) {
				a_2.getInstance().triggerEvent(
						eventContext.getAct(),
						basicInfo,
						null,
						component.getStorageComponent(),
						component.getComponent().getIndex(),
						new OrderPageHelper(eventContext.getAct(),
								eventContext.getActHelper()));
				String orderId = (component.getStorageComponent() == null ? ""
						: component.getStorageComponent().getMainOrderId());
				Object sub = null ;
				if (component.getExtraParams() != null){
					sub = component.getExtraParams().get("subService");
				}
				// Example: subService extra x and main order id 7 give [x, orderId=7]; without the
				// extra, basic info code y gives [y, orderId=7].
				if (sub != null) {
					setTrackParams(new String[] { sub.toString(),
							"orderId=" + (TextUtils.isEmpty(orderId) ? "" : orderId) });
				} else {
					setTrackParams(new String[] { basicInfo.code,
							"orderId=" + (TextUtils.isEmpty(orderId) ? "" : orderId) });
				}
			}
		}
		return result;
	}
}
