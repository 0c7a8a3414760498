/*
 * Requests a coupon list and hands its payload to a listener. getApiName returns the static
 * mtopUrl, which every instance shares, and the version is fixed at 1.0. execute starts the call
 * with CouponInfoListResult as the expected response type, but only when mRemoteBusiness exists.
 * onSuccess unwraps that result and forwards its data, or null when the response is of another
 * type.
 */
package com.taobao.ju.android.detail.request;

import com.taobao.android.detail.sdk.request.MtopRequestClient;
import com.taobao.android.detail.sdk.request.MtopRequestListener;
import com.taobao.ju.android.detail.model.coupon.CouponInfoListRequest;
import com.taobao.ju.android.detail.model.coupon.CouponInfoListResult;
import com.taobao.ju.android.detail.model.coupon.CouponInfoModel;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class CouponInfoListClient extends MtopRequestClient<CouponInfoListRequest, CouponInfoModel> {

	private static final String API_VERSION = "1.0";
	public static String mtopUrl;

	public CouponInfoListClient(CouponInfoListRequest request, String mtopUid, MtopRequestListener<CouponInfoModel> mtopRequestListener) {
		super(request, mtopUid, mtopRequestListener);
	}

	@Override
	protected String getApiName() {
		return mtopUrl;
	}

	@Override
	protected String getApiVersion() {
		return API_VERSION;
	}

	@Override
	public void execute() {
		if (null != mRemoteBusiness) {
			mRemoteBusiness.startRequest(CouponInfoListResult.class);
		}
	}

	@Override
	public void onSuccess(int requestType, MtopResponse response, BaseOutDo baseOutDo, Object context) {
		CouponInfoListResult result = null;
		if (baseOutDo instanceof CouponInfoListResult) {
			result = (CouponInfoListResult) baseOutDo;
		}
		// The listener is read from mRequestListenerRef when the response arrives; if get()
		// returns null, nothing is delivered.
		MtopRequestListener<CouponInfoModel> listener = mRequestListenerRef.get();
		if (null != listener) {
			if (null != result) {
				listener.onSuccess(result.getData());
			} else {
				listener.onSuccess(null);
			}
		}
	}

}
