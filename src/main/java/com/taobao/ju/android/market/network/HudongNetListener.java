/*
 * Adapts mtop network callbacks to the outer object's INetStrategy. A success with a response
 * passes the response's data JSON object to startAnalysis, while exceptions, errors and a null
 * response all call errorAnalysis.
 */
package com.taobao.ju.android.market.network;

import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.sdk.exception.GenericException;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

class HudongNetListener implements INetListener {
    final c outer;

    HudongNetListener(c outer) {
        this.outer = outer;
    }

    @Override
    public void onUIBefore(int apiId, Object extraData) throws GenericException {

    }

    @Override
    public void onException(int apiId, Object extraData, GenericException exception) {
        // Each callback checks netStrategy first, and when it is null the result is dropped.
        if (outer.netStrategy != null) {
            outer.netStrategy.errorAnalysis();
        }
    }

    @Override
    public void onSuccess(int apiId, MtopResponse response, BaseOutDo baseOutDo, Object extraData) throws GenericException {
        if (outer.netStrategy != null) {
            // A success call without a response counts as a failure rather than passing null data
            // on.
            if (response == null) {
                outer.netStrategy.errorAnalysis();
            } else {

                outer.netStrategy.startAnalysis(response.getDataJsonObject());
            }
        }
    }

    @Override
    public void onError(int apiId, MtopResponse response, Object extraData) throws GenericException {
        if (outer.netStrategy != null) {
            outer.netStrategy.errorAnalysis();
        }

    }

    @Override
    public void onUITaskEnd(int apiId, Object extraData) throws GenericException {

    }

}
