/*
 * Builds and sends the add-to-cart call as a POST with needEcode and needSession set, flattening a
 * BuyActionVO into a JSON data string, then relies on the inherited AsynApiTask request flow;
 * parseResponse passes the raw MtopResponse through unchanged.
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

/**
 * 加入购物车接口
 */
public class AddBagBussiness extends AsynApiTask{
	public AddBagBussiness(Context context){
		super(context);
	}
	
	/**
	 * 发起加入购物车请求
	 */
	public AddBagBussiness request(BuyActionVO actionVO,ApiRequestListener listener){
		ApiRequest request = new ApiRequest();
		request.setApiName(API_NAME);
		request.setNeedEcode(true);
		request.setNeedSession(true);
		request.setVersion(version);

		Map<String, String> data = new HashMap<String, String>();
		data.put("itemId", actionVO.itemId);
		data.put("skuId", actionVO.skuId);
		// Sent as text, so a quantity of 2 becomes "2".
		data.put("quantity", String.valueOf(actionVO.quantity));
		Map<String, String> exParms = actionVO.getCartParams();
		// serviceId and divisionId are put into the map getCartParams returns, overwriting any
		// keys of those names.
		exParms.put("serviceId", actionVO.serviceIdValues);
		exParms.put("divisionId", actionVO.areaId);
		// exParams is serialized on its own, so the outer JSON holds it as a quoted string value
		// rather than a nested object.
		data.put("exParams", JSON.toJSONString(exParms));
		request.setData(JSON.toJSONString(data));
		request.post = true;
		super.request(request, null,listener);
		return this;
	}

	/**
	 * 直接返回原始响应
	 */
	@Override
	public Object parseResponse(MtopResponse response) {
		return response;
	}
	

	public static final String API_NAME = "mtop.trade.addBag";
	public static final String version = "3.0";
	public static final boolean NEED_ECODE = true;
	@Override
	protected Class<? extends BaseOutDo> getOutDoClass() {
		return BaseOutDo.class;
	}
}
