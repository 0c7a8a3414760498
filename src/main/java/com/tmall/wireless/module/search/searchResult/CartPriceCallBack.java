/*
 * Receives the result of a cart-price query and passes it to the search result activity. On
 * success the response's model updates the shown cart price, and the same response then drives the
 * coudan display. On failure only an alarm stat is committed, with the return code and message,
 * and the UI is left unchanged.
 */
package com.tmall.wireless.module.search.searchResult;

import com.tmall.wireless.module.search.xbiz.supermarket.bean.QueryCartPriceResponse;
import com.tmall.wireless.module.search.xmodel.DataCallBack;
import com.tmall.wireless.module.search.xutils.SearchStats;

import mtopsdk.mtop.domain.MtopResponse;

class CartPriceCallBack implements DataCallBack {

    final TMSearchResultActivity activity;

    CartPriceCallBack(TMSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadDataStart() {

    }

    @Override
    public void onSuccess(Object data) {
        // The cast assumes the loader hands back a QueryCartPriceResponse; any other type throws
        // ClassCastException here.
        applyResponse((QueryCartPriceResponse) data);
    }

    public void applyResponse(QueryCartPriceResponse response) {
        activity.updateShoppingCartPrice(response.model);
        activity.showCoudan(response);
    }

    @Override
    public void onFailed(MtopResponse response, int msgId, String errorMsg) {
        SearchStats.commitAlarmFailed("Search", "networkFailureMonitor", "-160", response.getRetCode()
                + " " + response.getRetMsg());
    }

}
