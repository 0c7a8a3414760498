/*
 * Handles event id 6. When the request carries basic info, it hands that info, the storage
 * component and the component's index to OrderEngine.triggerEvent, with an EventOpDispatcher built
 * from the context's activity and listener.
 */
package com.taobao.ju.android.order.event;

import com.taobao.android.order.kit.request.OrderRequest;
import com.taobao.ju.android.order.helper.EventOpDispatcher;
import com.taobao.order.OrderEngine;
import com.taobao.order.template.TemplateItem;
import com.taobao.verify.Verifier;

public class BasicInfoEventHandler extends BaseEventHandler {

	public BasicInfoEventHandler(EventHandlerParam eventContext) {
		super(eventContext);
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	protected boolean process(int eventId, OrderRequest request,EventHandlerParam context) {
		boolean isProcess = false;
		// Reports the event as processed for id 6 even when the basic info is null and nothing is
		// triggered.
		if (6 == eventId) {
			isProcess = true;
			TemplateItem basicInfo = request.getBasicInfo();
			if (basicInfo != null) {
				OrderEngine.getInstance().triggerEvent(context.getAct(), basicInfo, null,request.getStorageComponent(), request.getComponent().getIndex(),new EventOpDispatcher(context.getAct(), context.getActHelper()));
			}
		}
		return isProcess;
	}
}
