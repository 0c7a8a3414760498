/*
 * Receives the logistics network result and passes its orderList to
 * OrderDetailController.processLogisticsInfo. The before, end, error and exception callbacks do
 * nothing, so a failed request leaves the controller unchanged.
 */
package com.taobao.order.detail.ui;

import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.model.logistics.get.LogisticsData;
import com.taobao.ju.android.sdk.exception.GenericException;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

class LogisticsListener implements INetListener {
    final OrderDetailController outer;

    LogisticsListener(OrderDetailController outer) {
        this.outer = outer;
    }

    public void onUIBefore(int requestType, Object reqestObject)
            throws GenericException {
    }

    public void onUITaskEnd(int requestType, Object reqestObject)
            throws GenericException {
    }

    public void onSuccess(int requestType, MtopResponse mtopResponse,
                          BaseOutDo result, Object target) throws GenericException {
        // Missing data or a missing orderList is ignored, so the controller only ever gets a
        // non-null list. The result itself is cast to LogisticsData without an instanceof check.
        if (result.getData() != null && ((LogisticsData) result.getData()).orderList != null) {
            outer.processLogisticsInfo(((LogisticsData) result.getData()).orderList);
        }
    }

    public void onError(int requestType, MtopResponse mtopResponse,
                        Object reqestObject) throws GenericException {
    }

    public void onException(int requestType, Object reqestObject,
                            GenericException exception) {
    }
}
