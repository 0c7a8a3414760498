/*
 * Builds a request from a Unit and its parameters, marks it with setNeedEcode(true) and passes it
 * to the inherited AsynApiTask.request. getResponseClass names CouponResponse, whose payload is a
 * generic ApiResponse, as the reply type.
 */
package com.taobao.tao.detail.biz.api5.desc;

import android.content.Context;

import com.taobao.detail.domain.base.Unit;
import com.taobao.mtop.api.ApiResponse;
import com.taobao.tao.detail.biz.api5.common.ApiRequest;
import com.taobao.tao.detail.biz.api5.common.ApiRequestListener;
import com.taobao.tao.detail.biz.api5.common.AsynApiTask;

import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;

public class CouponBussiness extends AsynApiTask {

	
	public CouponBussiness(Context context) {
		super(context);
	}

	@Override
	protected Class<? extends BaseOutDo> getResponseClass() {
		return CouponResponse.class;
	}
	
    public static class CouponResponse extends BaseOutDo {

    	private ApiResponse data;

		@Override
		public ApiResponse getData() {
			return data;
		}

		public void setData(ApiResponse data) {
			this.data = data;
		}
		
    }

	/**
	 * A null unit sends nothing and never calls the listener from here. The same instance is
	 * returned either way, so calls can be chained.
	 */
	public CouponBussiness request(Unit unit, Map<String, String> requestParam, ApiRequestListener listener) {
		if (unit != null) {
			ApiRequest req = new ApiRequest(unit,requestParam);
            req.setNeedEcode(true);
            super.request(req, requestParam, listener);
        }
		
		return this;
	}
	
	
}
