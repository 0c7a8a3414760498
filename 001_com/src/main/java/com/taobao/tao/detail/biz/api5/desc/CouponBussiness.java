/*
 * Sends a coupon request through the shared asynchronous task base and names CouponResponse as the
 * type replies are parsed into. request builds an ApiRequest from the given Unit and parameter
 * map, marks it for encoding, and passes it with the listener to the base class.
 */
package com.taobao.tao.detail.biz.api5.desc;

import android.content.Context;

import com.taobao.detail.domain.base.Unit;
import com.taobao.mtop.api.ApiResponse;
import com.taobao.tao.detail.biz.api5.common.ApiRequest;
import com.taobao.tao.detail.biz.api5.common.ApiRequestListener;
import com.taobao.tao.detail.biz.api5.common.AsynApiTask;
import com.taobao.verify.Verifier;

import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;

public class CouponBussiness extends AsynApiTask {

	public CouponBussiness(Context ctx) {
		super(ctx);
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}


	/**
	 * Reply holder whose data field carries an ApiResponse; getResponseClass points the base class
	 * at this type.
	 */
	public static class CouponResponse extends BaseOutDo{
		private ApiResponse data;

		public CouponResponse() {
			if (Boolean.FALSE) {
				String.valueOf(Verifier.class);
			}
		}

		@Override
		public ApiResponse getData() {
			return data;
		}

		public void setData(ApiResponse data) {
			this.data = data;
		}
	}

	@Override
	protected Class<? extends BaseOutDo> getResponseClass() {
		return CouponResponse.class;
	}

	public CouponBussiness request(Unit requestUnit,
			Map<String, String> requestMap, ApiRequestListener arl){

		// 协助填充请求数据
		if(requestUnit!=null){
			ApiRequest request = new ApiRequest(requestUnit,requestMap);
			request.setNeedEcode(true);
			super.request(request, requestMap, arl);
		}

		return this;
	}
}
