/*
 * Requests a coupon fetch and hands its payload to a listener, in the same way as the coupon-list
 * client. The static mtopUrl names the API, the version is fixed at 1.0, and onSuccess forwards
 * the FetchCouponInfoResult data, or null when the response is of another type. The constructor
 * also stores a type value next to the request.
 */
package com.taobao.ju.android.detail.request;

import com.taobao.android.detail.sdk.request.MtopRequestClient;
import com.taobao.android.detail.sdk.request.MtopRequestListener;
import com.taobao.ju.android.detail.model.coupon.FetchCouponInfoModel;
import com.taobao.ju.android.detail.model.coupon.FetchCouponInfoRequest;
import com.taobao.ju.android.detail.model.coupon.FetchCouponInfoResult;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class FetchCouponInfoClient extends MtopRequestClient<FetchCouponInfoRequest, FetchCouponInfoModel> {

	private static final String API_VERSION = "1.0";
	public static String mtopUrl;
	private int type = 0;

	public FetchCouponInfoClient(FetchCouponInfoRequest request, String mtopUid, MtopRequestListener<FetchCouponInfoModel> mtopRequestListener, int type) {
		super(request, mtopUid, mtopRequestListener);
		this.type = type;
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
            // useWua is called on the remote business before startRequest so that it applies to
            // this request; the coupon-list client's execute has no such step.
            mRemoteBusiness.useWua();
            mRemoteBusiness.startRequest(FetchCouponInfoResult.class);
        }
	}

	@Override
	public void onSuccess(int requestType, MtopResponse response, BaseOutDo baseOutDo, Object context) {
		FetchCouponInfoResult result = null;
		if (baseOutDo instanceof FetchCouponInfoResult) {
			result = (FetchCouponInfoResult) baseOutDo;
		}
		MtopRequestListener<FetchCouponInfoModel> listener = mRequestListenerRef.get();
		if (null != listener) {
			// A missing or mistyped result still reaches the listener as onSuccess(null), so
			// listeners must accept a null model.
			if (null != result) {
				listener.onSuccess(result.getData());
			} else {
				listener.onSuccess(null);
			}
		}
	}

}
