/*
 * Fetches the rate page address for one order over Mtop and reports the outcome through an OnLoad
 * callback. fetchRateUrl builds the request and registers the callback as its listener. The
 * response body is parsed into RateResponse, whose RateData carries redirectUrl. OnLoad turns the
 * three listener outcomes into either success or fail.
 */
package com.taobao.ju.android.order.helper;

import android.content.Context;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.MtopBusiness;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;

/**
 * 调用评价接口取评价URL
 */
public class RateRequest {

    public static void fetchRateUrl(Context context, String mainOrderId, OnLoad<RateResponse> callback) {
        MtopRequest request = new MtopRequest();
        request.setApiName("mtop.createrate.getorderrateinfo");
        // The order id goes into the JSON body by plain string concatenation, so an id of 123
        // gives {"orderId":"123"}.
        request.setData("{\"orderId\":\"" + mainOrderId + "\"}");
        request.setVersion("2.0");
        request.setNeedEcode(false);
        request.setNeedSession(false);
        MtopBusiness.build(Mtop.instance(context), request)
                .registerListener(callback)
                .startRequest(RateResponse.class);
    }

    /**
     * Both business errors and system errors map to fail(), so a caller such as the rating flow in
     * OrderActionHelper falls back the same way for either.
     */
    public abstract static class OnLoad<T extends BaseOutDo> implements IRemoteBaseListener {

        abstract public void success(T outDo);

        abstract public void fail();

        @Override
        public void onSuccess(int requestType, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object requestContext) {
            // The body was parsed as the class passed to startRequest, which must match T.
            success((T) baseOutDo);
        }

        @Override
        public void onError(int requestType, MtopResponse mtopResponse, Object requestContext) {

            fail();
        }

        @Override
        public void onSystemError(int requestType, MtopResponse mtopResponse, Object requestContext) {

            fail();
        }
    }

    public static class RateResponse extends BaseOutDo {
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
