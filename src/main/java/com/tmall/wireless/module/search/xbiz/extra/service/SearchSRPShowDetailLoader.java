/*
 * Sends one MTOP request built from requestParam and reports the outcome to the DataCallBack.
 * onLoadDataStart is called before sending. Then onSuccess receives the SRPShowDetail, or onFailed
 * is called on a system error, an error or an empty body. Each failure path also commits a
 * "networkFailureMonitor" alarm carrying the response code and message. setCallBack must be called
 * before send, since the listener calls the callback without a null check. resetParam swaps in a
 * fresh request object for the next send.
 */
package com.tmall.wireless.module.search.xbiz.extra.service;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.tmall.wireless.module.search.dataobject.srpshowDetail.SRPShowDetail;
import com.tmall.wireless.module.search.xmodel.DataCallBack;
import com.tmall.wireless.module.search.xutils.AppMonitorStat;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class SearchSRPShowDetailLoader {

    DataCallBack<SRPShowDetail> callBack;
    public SearchItemSRPDetailRequest requestParam = new SearchItemSRPDetailRequest();

    public void setCallBack(DataCallBack callBack){
        this.callBack = callBack;
    }

    public void resetParam(){
        requestParam = new SearchItemSRPDetailRequest();
    }

    public void send(){
        if(null != callBack){
            callBack.onLoadDataStart();
        }
        // The class passed to startRequest decides the type of the baseOutDo that onSuccess
        // receives, which is why the getData cast below holds.
        RemoteBusiness.build(this.requestParam).registeListener(new IRemoteBaseListener() {
            @Override
            public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
                callBack.onFailed(mtopResponse, mtopResponse.getResponseCode(), mtopResponse.getRetMsg());
                AppMonitorStat.commitAlarmFailed("Search", "networkFailureMonitor",
                        "-157", mtopResponse.getRetCode() + " " + mtopResponse.getRetMsg());
            }

            @Override
            public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
                // A success without a parsed body is reported as a failure with a fixed busy
                // message instead of the server's message.
                if(null != baseOutDo){
                    SRPShowDetail data = (SRPShowDetail) baseOutDo.getData();
                    callBack.onSuccess(data);
                } else{
                    callBack.onFailed(mtopResponse, mtopResponse.getResponseCode(), "系统繁忙，请稍后再试！");
                    AppMonitorStat.commitAlarmFailed("Search", "networkFailureMonitor",
                            "-157", mtopResponse.getRetCode() + " " + mtopResponse.getRetMsg());
                }
            }

            @Override
            public void onError(int i, MtopResponse mtopResponse, Object o) {
                callBack.onFailed(mtopResponse, mtopResponse.getResponseCode(), mtopResponse.getRetMsg());
                AppMonitorStat.commitAlarmFailed("Search", "networkFailureMonitor",
                        "-157", mtopResponse.getRetCode() + " " + mtopResponse.getRetMsg());
            }
        }).startRequest(SearchSRPShowDetailResponse.class);
    }

}
