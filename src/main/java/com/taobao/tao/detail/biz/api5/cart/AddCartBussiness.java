/*
 * Builds a session-bound, encoded POST request for the add-to-bag API from a BuyActionVO and
 * submits it through the AsynApiTask base, which delivers the unparsed response to the listener.
 * Item, SKU and quantity go in the top-level data, while the cart parameters plus the service and
 * area values are serialized into a nested JSON string.
 */
package com.taobao.tao.detail.biz.api5.cart;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.taobao.tao.detail.biz.api5.common.ApiRequest;
import com.taobao.tao.detail.biz.api5.common.ApiRequestListener;
import com.taobao.tao.detail.biz.api5.common.AsynApiTask;
import com.taobao.tao.detail.uimodel.BuyActionVO;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class AddCartBussiness extends AsynApiTask {
	
	public static final String API_NAME = "mtop.trade.addBag";
	public static final String version = "3.0";
	public static final boolean NEED_ECODE = true;

	public AddCartBussiness(Context context) {
		super(context);
	}

	public AddCartBussiness request(BuyActionVO action
			, ApiRequestListener apiRequestListener) {
		ApiRequest mtopRequest = new ApiRequest();
		mtopRequest.setApiName(API_NAME);
		mtopRequest.setNeedEcode(NEED_ECODE);
		mtopRequest.setNeedSession(true);
		mtopRequest.setVersion(version);
		
		Map<String, String> postData = new HashMap<String, String>();
		postData.put("itemId", action.itemId);
		postData.put("skuId", action.skuId);
		// Quantity is turned into text because every value in this data map is a String.
		postData.put("quantity", String.valueOf(action.quantity));
	
		Map<String, String> exParams = action.getCartParams();

		exParams.put("serviceId", action.serviceIdValues);
		exParams.put("divisionId", action.areaId);

		// exParams is encoded to a JSON string first, so the final body carries it as a string
		// value inside the outer JSON.
		postData.put("exParams", JSON.toJSONString(exParams));
		
		mtopRequest.setData(JSON.toJSONString(postData));
		mtopRequest.post = true;

		super.request(mtopRequest, null, apiRequestListener);
		return this;
	}

	@Override
	protected Class<? extends BaseOutDo> getResponseCalzz() {
		return BaseOutDo.class;
	}

	@Override
	public Object parseResponse(MtopResponse mtopResponse) {
		return mtopResponse;
	}

}
