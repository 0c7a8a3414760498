/*
 * Handles both recommendation responses for the order detail page. A success with items is passed
 * to processRecommendInfo, tracked as a list load and recorded as a performance success. A success
 * for the first request (code 1352) then starts the personalised request (code 1353). Errors
 * record a performance failure, and exceptions are ignored.
 */
package com.taobao.ju.android.order.ui;

import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.model.recommend.items.RecommendData;
import com.taobao.ju.android.common.usertrack.JUTPerformance;
import com.taobao.ju.android.common.usertrack.enumtype.JUTPermanceParam;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.utils.JuLog;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import org.json.JSONObject;

class OrderRecommendListener implements INetListener {
	final OrderDetailFragment fragment;

	OrderRecommendListener(OrderDetailFragment fragment) {
		this.fragment = fragment;

	}

	@Override
	public void onException(int requestCode, Object extData, GenericException exception) {
	}

	@Override
	public void onError(int requestCode, MtopResponse response, Object baseOutDo) throws GenericException {
		// The same fixed error code is recorded for either recommendation request; the request
		// code is not passed on.
		JUTPerformance.commitFail(JUTPermanceParam.JU_MY.getValue(), JUTPermanceParam.ORDER_DETAIL.getValue(), JUTPermanceParam.ERROR_30020.getValue(), JUTPermanceParam.ERROR_30020_MSG.getValue());
	}

	@Override
	public void onUITaskEnd(int requestCode, Object extData) throws GenericException {
		
	}

	@Override
	public void onUIBefore(int requestCode, Object extData) throws GenericException {
		
	}

	@Override
	public void onSuccess(int requestCode, MtopResponse response, BaseOutDo baseOutDo, Object extData) throws GenericException {
		// A success without data or without a model records nothing, not even the performance
		// success, and starts no follow-up request.
		if (baseOutDo.getData() != null && ((RecommendData) baseOutDo.getData()).model != null) {
			RecommendData data = (RecommendData) baseOutDo.getData();
			this.fragment.processRecommendInfo(data);
			this.fragment.addUTListLoadPoint(data);
			// after the first recommendation request, load the personalised one
			if (requestCode == 1352) {
				// Only code 1352 leads to another request, and that request uses 1353, so one
				// order load makes at most two recommendation requests, each asking for four
				// items, and the second sends no item id.
				try {
					JSONObject jData = new JSONObject();
					jData.put("count", "4");
					this.fragment.asyncGetRecommand("wlOrderDetailPers", jData.toString(), 1353);
				} catch (Exception e) {
					// A failure while building the JSON is only logged; the first list stays
					// shown.
					JuLog.e("JuFragment", new Object[]{e});
				}
			}

			JUTPerformance.commitSuccess(JUTPermanceParam.JU_MY.getValue(), JUTPermanceParam.ORDER_DETAIL.getValue());
		}
	}

}
