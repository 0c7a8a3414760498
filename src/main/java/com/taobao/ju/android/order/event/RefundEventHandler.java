/*
 * Handles event 10 by opening the request's URL through JuNav after EventOpHelper.getValidUrl.
 * When the basic info code is "wirelessRefund" and a storage component is present, it also records
 * a click with the main order id.
 */
package com.taobao.ju.android.order.event;

import android.app.Activity;
import android.text.TextUtils;

import com.taobao.android.order.kit.request.OrderRequest;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNav;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.order.helper.EventOpHelper;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.verify.Verifier;

public class RefundEventHandler extends BaseEventHandler{

	public RefundEventHandler(EventHandlerParam eventContext) {
		super(eventContext);
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	protected boolean process(int eventId, OrderRequest request, EventHandlerParam context) {
		boolean isProcess = false;
		// Needs a live Activity to navigate from; otherwise the event is ignored.
		if (eventId == 10 && context != null && context.getAct()!=null) {
			// A missing or empty URL skips both navigation and tracking.
			if(request!=null && !android.text.TextUtils.isEmpty(request.getUrl())){
				Activity act=context.getAct();
				String url = request.getUrl();
				// The URL goes through EventOpHelper.getValidUrl before navigation.
				url =EventOpHelper.getValidUrl(url);
				JuNav.from(act).toUri(url);
				// Tracking runs only after navigation has been started, and only for the
				// "wirelessRefund" code.
				if(request.getBasicInfo() != null && request.getStorageComponent() != null){
		    		if(TextUtils.equals(request.getBasicInfo().code, "wirelessRefund")){
						TrackFacade.click(JParamBuilder.make(UTCtrlParam.ORDERDETAIL_BTN_AfterMarket)
								.add(ParamType.PARAM_ORDER_ID.getName(), request.getStorageComponent().getMainOrderId()), false);
		    		}
		    	}
			} 
		}
		// Returns false even after navigating.
		return isProcess;
	}

}
