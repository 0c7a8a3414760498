/*
 * Receives callbacks for a funny search mtop request. On success it casts the response data to
 * FunnySearchResultBean and passes it to ChunkedLog.debug; the error and system error callbacks do
 * nothing.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.tmall.wireless.module.search.xbiz.funnysearch.beans.FunnySearchResultBean;
import com.tmall.wireless.module.search.xutils.ChunkedLog;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

class FunnySearchDataServiceListener implements IRemoteBaseListener {

    final TMSearchFunnySearchDataService service;

    FunnySearchDataServiceListener(TMSearchFunnySearchDataService funnySearchDataService) {
        this.service = funnySearchDataService;
    }

    @Override
    public void onSuccess(int i, MtopResponse response, BaseOutDo baseOutDo, Object o) {
        // Data of another type makes this cast throw ClassCastException, while null data is simply
        // logged as null.
        FunnySearchResultBean resultBean = (FunnySearchResultBean) baseOutDo.getData();
        ChunkedLog.debug("FunnySearchDataService", "onSuccess: " + resultBean);
    }

    @Override
    public void onError(int i, MtopResponse response, Object o) {

    }

    @Override
    public void onSystemError(int i, MtopResponse response, Object o) {

    }

}
