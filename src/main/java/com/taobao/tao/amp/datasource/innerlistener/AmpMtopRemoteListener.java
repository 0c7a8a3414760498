/*
 * Adapts mtop callbacks so that subclasses get results through two abstract methods: onSuccess
 * passes its arguments unchanged to onSuccessed, while onError and onSystemError both go to
 * onFailed. Each forwarding call is wrapped in an AmpRunnable handed to
 * AmpSdkUtil.doBackGroundTask. The identity string is only stored and returned; none of the
 * callback paths read it.
 */
package com.taobao.tao.amp.datasource.innerlistener;

import com.taobao.tao.amp.core.AmpRunnable;
import com.taobao.tao.amp.utils.AmpSdkUtil;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * Mtop request sends the result await the listener,SDK will do classify method processing,if you want to do it yourself please implement IRemoteBaseListener instead.
 */
public abstract class AmpMtopRemoteListener implements IRemoteBaseListener {
    /**
     * Caller-assigned tag that nothing here sets by default, so it stays null until setIdentity is
     * called.
     */
    private String mIdentity;

    public void setIdentity(String id) {
        this.mIdentity = id;
    }

    public String getIdentity() {
        return mIdentity;
    }

    @Override
    public void onSuccess(final int requestType, final MtopResponse mtopResponse, final BaseOutDo mtopBaseOutDo, final Object requestContext) {
        AmpSdkUtil.doBackGroundTask(new AmpRunnable() {
            @Override
            public void execute() {
                onSuccessed(requestType,mtopResponse,mtopBaseOutDo,requestContext);
            }
        });
    }

    @Override
    public void onError(final int requestType, final MtopResponse mtopResponse, final Object requestContext) {
        AmpSdkUtil.doBackGroundTask(new AmpRunnable() {
            @Override
            public void execute() {
                onFailed(requestType, mtopResponse, requestContext);
            }
        });
    }

    @Override
    public void onSystemError(final int requestType,final MtopResponse mtopResponse,final Object requestContext) {
        // System errors have no separate hook, so a subclass can tell them apart from business
        // errors only by inspecting the response it receives.
        AmpSdkUtil.doBackGroundTask(new AmpRunnable() {
            @Override
            public void execute() {
                onFailed(requestType, mtopResponse, requestContext);
            }
        });
    }
    public abstract void onSuccessed(final int requestType, final MtopResponse mtopResponse, final BaseOutDo mtopBaseOutDo, final Object requestContext);
    public abstract void onFailed(final int requestType, final MtopResponse mtopResponse, final Object requestContext);
}
