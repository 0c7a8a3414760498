/*
 * Asks the server for an order's rating info and turns the listener's three callbacks into a
 * success/fail pair. fetchRateUrl sends the order id as JSON, without session or ecode, and has
 * the reply parsed into RateResponse. OnLoad then hands the reply to success, or calls fail for
 * either kind of error.
 */
package com.taobao.ju.android.order.helper;

import android.content.Context;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.MtopBusiness;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;

public class RateRequest {
	public static void fetchRateUrl(Context context, String mainOrderId,
			OnLoad callback) {
		MtopRequest request = new MtopRequest();
		request.setApiName("mtop.createrate.getorderrateinfo");
		// The id is placed inside the quotes as-is; a null id sends the text null.
		request.setData("{\"orderId\":\"" + mainOrderId + "\"}");
		request.setVersion("2.0");
		request.setNeedEcode(false);
		request.setNeedSession(false);
		MtopBusiness.build(Mtop.instance(context), request)
				.registerListener(callback).startRequest(RateResponse.class);
	}

	/**
	 * The unchecked cast in onSuccess needs T to match the class passed to startRequest, which
	 * fetchRateUrl sets to RateResponse.
	 */
	public static abstract class OnLoad<T extends BaseOutDo> implements
			IRemoteBaseListener {

		public abstract void success(T response);

		public abstract void fail();

		@Override
		public void onSystemError(int arg0, MtopResponse arg1, Object arg2) {
			fail();
		}

		@SuppressWarnings("unchecked")
		@Override
		public void onSuccess(int arg0, MtopResponse arg1,
				BaseOutDo response, Object arg3) {
			success((T) response);
		}

		@Override
		public void onError(int arg0, MtopResponse arg1, Object arg2) {
			fail();
		}

	}

	public static class RateResponse extends BaseOutDo {

		/**
		 * May be null in a successful reply, which callers check before reading redirectUrl.
		 */
		public RateData data;

		@Override
		public Object getData() {
			return data;
		}

		public static class RateData {
			public String sellerId;
			public String orderType;
			public String redirectUrl;
		}
	}
}
