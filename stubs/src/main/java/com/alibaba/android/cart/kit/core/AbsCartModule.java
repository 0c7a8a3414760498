// Stand-in for the cart kit's request module base (com.alibaba.android.cart.kit.core.AbsCartModule): sends a cart API
// through the mtop client and, on the main thread, reads a successful answer (the whole cart) into the engine before
// telling the listener; a failed one reaches the listener with the server's code and message.
package com.alibaba.android.cart.kit.core;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.co.business.BusinessResult;
import com.taobao.wireless.trade.mcart.sdk.co.service.ServiceError;
import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngine;

import mtopsdk.mtop.common.MtopCacheEvent;
import mtopsdk.mtop.common.MtopCallback;
import mtopsdk.mtop.common.MtopFinishEvent;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.intf.MtopBuilder;

public abstract class AbsCartModule {

    protected final BaseCartCore<?, ?> mEngine;
    protected final CartTradeModuleListener mListener;

    protected AbsCartModule(BaseCartCore<?, ?> engine, CartTradeModuleListener listener) {
        mEngine = engine;
        mListener = listener;
    }

    public abstract static class CartTradeModuleListener {
        protected CartFrom cartFrom;

        public CartTradeModuleListener(CartFrom cartFrom) {
            this.cartFrom = cartFrom;
        }

        public abstract void onCachedBefore(MtopCacheEvent event, BaseOutDo baseOutDo, Object context);

        public abstract void onCachedExt(MtopCacheEvent event, BaseOutDo baseOutDo, Object context, BusinessResult result);

        public abstract void onSuccessBefore(int requestType, MtopResponse response, BaseOutDo baseOutDo, Object context);

        public abstract void onSuccessExt(int requestType, MtopResponse response, BaseOutDo baseOutDo, Object context, BusinessResult result);

        public abstract void onErrorExt(int requestType, MtopResponse response, Object context, ServiceError error);

        public abstract void onSystemErrorExt(int requestType, MtopResponse response, Object context, ServiceError error);
    }

    /** Sends the API with the given data; resetFirst drops the cart read so far (the answer is the whole cart). */
    protected void send(String api, String version, JSONObject data, final int requestType, final boolean resetFirst) {
        MtopRequest request = new MtopRequest();
        request.setApiName(api);
        request.setVersion(version);
        request.setNeedSession(true);
        request.setData(data.toJSONString());
        MtopBuilder builder = Mtop.instance(mEngine.getContext()).build(request, null);
        builder.addListener(new MtopCallback.MtopFinishListener() {
            @Override
            public void onFinished(MtopFinishEvent event, Object context) {
                MtopResponse response = event.getMtopResponse();
                onAnswer(requestType, response, resetFirst);
            }
        });
        builder.asyncRequest();
    }

    private void onAnswer(int requestType, MtopResponse response, boolean resetFirst) {
        if (response != null && response.isApiSuccess()) {
            CartEngine engine = CartEngine.getInstance(mEngine.getCartFrom());
            if (resetFirst) {
                engine.free();
            }
            engine.getParseModule().parse(JSON.parseObject(response.getDataJsonObject().toString()));
            onParsed(requestType, response);
            if (mListener != null) {
                mListener.onSuccessBefore(requestType, response, null, null);
                mListener.onSuccessExt(requestType, response, null, null, new BusinessResult(true));
            }
        } else {
            ServiceError error = new ServiceError(response == null ? null : response.getRetCode(),
                    response == null ? null : response.getRetMsg());
            onFailed(requestType, response);
            if (mListener != null) {
                if (response != null && (response.isNetworkError() || response.isSystemError())) {
                    mListener.onSystemErrorExt(requestType, response, null, error);
                } else {
                    mListener.onErrorExt(requestType, response, null, error);
                }
            }
        }
    }

    /** After a successful answer was read into the engine. */
    protected void onParsed(int requestType, MtopResponse response) {
    }

    protected void onFailed(int requestType, MtopResponse response) {
    }
}
