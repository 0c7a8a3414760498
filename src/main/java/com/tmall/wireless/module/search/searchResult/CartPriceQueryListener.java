/*
 * Turns an mtop cart-price call into DataCallBack results. A success with a parsed body passes its
 * QueryCartPriceResponse data to onSuccess. A system error, a business error, or a success without
 * a body all call onFailed with the response code and message.
 */
package com.tmall.wireless.module.search.searchResult;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.tmall.wireless.module.search.xbiz.supermarket.bean.QueryCartPriceResponse;
import com.tmall.wireless.module.search.xmodel.DataCallBack;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

class CartPriceQueryListener implements IRemoteBaseListener{
    final SearchRequestModel searchRequestModel;
    final DataCallBack callBack;

    CartPriceQueryListener(SearchRequestModel searchRequestModel, DataCallBack callBack) {
        this.searchRequestModel = searchRequestModel;
        this.callBack = callBack;
    }

    @Override
    public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
        // System errors are reported in the same way as ordinary errors.
        this.callBack.onFailed(mtopResponse, mtopResponse.getResponseCode(), mtopResponse.getRetMsg());
    }

    @Override
    public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object valueObject) {
        if (baseOutDo != null) {
            // The cast assumes the body holds QueryCartPriceResponse data; any other type throws
            // ClassCastException.
            QueryCartPriceResponse response = (QueryCartPriceResponse) baseOutDo.getData();
            callBack.onSuccess(response);
        } else {
            // A success with no parsed body is treated as a failure.
            callBack.onFailed(mtopResponse, mtopResponse.getResponseCode(), mtopResponse.getRetMsg());
        }
    }

    @Override
    public void onError(int i, MtopResponse mtopResponse, Object o) {
        this.callBack.onFailed(mtopResponse, mtopResponse.getResponseCode(), mtopResponse.getRetMsg());
    }
}
