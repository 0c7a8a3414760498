/*
 * Callback for the latest-logistics lookup. Both error methods get the raw MtopResponse, and
 * success gets the status text and update time.
 */
package com.taobao.cainiao.logistic.listener;

import com.taobao.cainiao.logistic.response.model.LatestLogisticInfo;

import mtopsdk.mtop.domain.MtopResponse;

public interface ILogisticDetailForTradeDetailListener {
    public void onSystemError(MtopResponse mtopResponse);

    public void onError(MtopResponse mtopResponse);

    public void onSuccess(LatestLogisticInfo transitObject);
}
