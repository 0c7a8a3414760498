/*
 * On action 6, passes the item's BasicInfo, storage component and component index to
 * OrderEngine.triggerEvent with a DefaultOpCallback, then sets the tracking code.
 */
package com.taobao.ju.android.order.event;

import android.text.TextUtils;

import com.taobao.android.order.kit.event.EventParam;
import com.taobao.ju.android.order.helper.DefaultOpCallback;
import com.taobao.order.OrderEngine;
import com.taobao.order.template.BasicInfo;

/**
 * 进度页商品事件监听
 *   
 */
public class EventItem extends AbsOrderSubscriber {
	public EventItem(HandlerParam handlerParam) {
		super(handlerParam);
	}

	@Override
	protected boolean onClickHandlerInternal(int action,  EventParam ep,HandlerParam handlerParam) {
		boolean isHandleEvent = false;
		if(6 == action){
			isHandleEvent = true;
			BasicInfo basicInfo = ep.basicInfo;
			// With no basicInfo nothing is triggered or tracked, but the event is still reported
			// as handled.
			if(basicInfo != null){
				OrderEngine.getInstance().triggerEvent(handlerParam.act, basicInfo, null, ep.storageComponent, ep.component.getIndex(), new DefaultOpCallback(handlerParam.act, handlerParam.actHelper));
				String orderId = ep.storageComponent == null ?"":ep.storageComponent.getMainOrderId();
				Object subService = ep.extraParams == null ? null : ep.extraParams.get("subService");
				// A subService extra replaces basicInfo.code as the tracking name; for id 123 the
				// code becomes [subService, "orderId=123"].
				if(subService != null) {
					setCode(new String[]{subService.toString(), "orderId=" + (TextUtils.isEmpty(orderId)?"":orderId)});
				} else {
					setCode(new String[]{basicInfo.code,"orderId="+(TextUtils.isEmpty(orderId)?"":orderId)});
				}
			}
		}
		return isHandleEvent;
	}
}
