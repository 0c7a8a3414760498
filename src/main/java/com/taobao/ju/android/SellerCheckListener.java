/*
 * Network listener that acts only when a call succeeds: it reads the CheckResult from the response
 * data and stores its result in the global LoginHelper.isSeller. The start, end, error and
 * exception callbacks do nothing, so any failure leaves the previous seller flag in place.
 */
package com.taobao.ju.android;

import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.login.LoginHelper;
import com.taobao.ju.android.common.model.seller.Response;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.verify.Verifier;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

class SellerCheckListener implements INetListener {
    final JuAppDelegate$9 parent;

    SellerCheckListener(JuAppDelegate$9 parent) {
        super();
        this.parent = parent;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onUITaskEnd(int netTaskId, Object passObj) throws GenericException {}

    @Override
    public void onError(int netTaskId, MtopResponse responseResult, Object passObj) throws GenericException {}

    @Override
    public void onException(int netTaskId, Object passObj, GenericException exception) {}

    @Override
    public void onSuccess(int netTaskId, MtopResponse responseResult, BaseOutDo mtopBaseOutDo, Object passObj) throws GenericException {
        // A null response object leaves isSeller unchanged. Otherwise the data is cast to
        // Response.CheckResult, so any other data type fails with ClassCastException.
        if (mtopBaseOutDo != null) {
            LoginHelper.isSeller = ((Response.CheckResult) mtopBaseOutDo.getData()).result;
        }
    }

    @Override
    public void onUIBefore(int netTaskId, Object passObj) throws GenericException {}
}
