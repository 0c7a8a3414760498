/*
 * Issues a GET to a fixed MTOP API, version 1.0, and forwards each outcome to one listener.
 * Success, system error and business error map to onSuccess, onSystemFailure and onFailure, each
 * receiving the raw MtopResponse. Any exception a listener throws is caught and logged, so it does
 * not reach the caller of these callbacks.
 */
package com.taobao.ju.android.detail.request;

import android.util.Log;

import com.taobao.android.trade.boost.request.mtop.AbsMtopRequestClient;
import com.taobao.android.trade.boost.request.mtop.MtopRequestListener;
import com.taobao.ju.android.detail.model.newpeople.NewPeopleRequestParams;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;

public class NewPeopleClient extends AbsMtopRequestClient<NewPeopleRequestParams, MtopResponse> {
    /**
     * May be null, in which case all three callbacks do nothing.
     */
    private MtopRequestListener<MtopResponse> listener;

    public NewPeopleClient(MtopRequestListener<MtopResponse> listener) {
        this.listener = listener;
    }

    @Override
    protected String getApiName() {
        return "mtop.ju.dingtou.rule.juapp.newpeople";
    }

    @Override
    protected String getApiVersion() {
        return "1.0";
    }

    @Override
    protected void setupRemoteBusiness(RemoteBusiness remoteBusiness) {
        remoteBusiness.reqMethod(MethodEnum.GET);
    }

    @Override
    protected void sendRequest(RemoteBusiness remoteBusiness) {
        // The request is started without an output class, so listeners receive only the raw
        // MtopResponse.
        remoteBusiness.startRequest();
    }

    @Override
    public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
        if (listener != null) {
            try {
                listener.onSuccess(mtopResponse);
            } catch (Throwable e) {
                Log.e("NewPeopleClient", "Call onSuccess exception", e);
            }
        }
    }

    @Override
    public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
        if (listener != null) {
            try {
                listener.onSystemFailure(mtopResponse);
            } catch (Throwable e) {
                Log.e("NewPeopleClient", "Call onSystemFailure exception", e);
            }
        }
    }

    @Override
    public void onError(int i, MtopResponse mtopResponse, Object o) {
        if (listener != null) {
            try {
                listener.onFailure(mtopResponse);
            } catch (Throwable e) {
                Log.e("NewPeopleClient", "Call onFailure exception", e);
            }
        }
    }
}
