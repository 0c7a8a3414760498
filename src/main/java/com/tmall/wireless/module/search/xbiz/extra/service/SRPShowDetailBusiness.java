/*
 * Sends a request for a search item's detail data and reports the outcome through a DataCallBack.
 * Callers set the callback, fill requestParam's fields and then call send. resetParam swaps in a
 * fresh request object, so earlier field values don't carry into the next send. onLoadDataStart
 * fires before the request, each listener path ends in onSuccess or onFailed, and each failure
 * path also commits a network failure alarm.
 */
package com.tmall.wireless.module.search.xbiz.extra.service;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.tmall.wireless.module.search.dataobject.srpshowDetail.SRPShowDetail;
import com.tmall.wireless.module.search.xmodel.DataCallBack;
import com.tmall.wireless.module.search.xutils.SearchStats;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * SRP秀详情请求
 */
public class SRPShowDetailBusiness {
    /**
     * Callers set fields on this public object directly, and send reads it when it builds the
     * request.
     */
    public SearchItemSRPDetailRequest requestParam = new SearchItemSRPDetailRequest();
    DataCallBack<SRPShowDetail> callBack;

    public void setCallBack(DataCallBack callBack) {
        this.callBack = callBack;
    }

    public void resetParam() {
        requestParam = new SearchItemSRPDetailRequest();
    }

    public void send() {
        if (callBack != null) {
            callBack.onLoadDataStart();
        }
        RemoteBusiness.build(requestParam).registeListener(new IRemoteBaseListener() {
            @Override
            public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
                callBack.onFailed(mtopResponse, mtopResponse.getResponseCode(), mtopResponse.getRetMsg());
                SearchStats.commitAlarmFailed("Search", "networkFailureMonitor", "-157", mtopResponse.getRetCode() + " " + mtopResponse.getRetMsg());
            }

            @Override
            public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
                // A null body counts as a failure: onFailed gets a fixed busy message in place of
                // the server's message, while the alarm still logs the response's code and
                // message.
                if (baseOutDo != null) {
                    SRPShowDetail sRPShowDetail = (SRPShowDetail) baseOutDo.getData();
                    callBack.onSuccess(sRPShowDetail);
                    return;
                }
                callBack.onFailed(mtopResponse, mtopResponse.getResponseCode(), "系统繁忙，请稍后再试！");
                SearchStats.commitAlarmFailed("Search", "networkFailureMonitor", "-157", mtopResponse.getRetCode() + " " + mtopResponse.getRetMsg());
            }

            @Override
            public void onError(int i, MtopResponse mtopResponse, Object o) {
                callBack.onFailed(mtopResponse, mtopResponse.getResponseCode(), mtopResponse.getRetMsg());
                SearchStats.commitAlarmFailed("Search", "networkFailureMonitor", "-157", mtopResponse.getRetCode() + " " + mtopResponse.getRetMsg());
            }
        }).startRequest(SearchSRPShowDetailResponse.class);
    }
}
