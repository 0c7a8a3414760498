/*
 * Passes an Mtop recommendation response to the controller's listener by reading and writing the
 * controller's fields directly. Successes go through handleSuccess, which caches a key/result pair
 * only while no pair is stored; ordinary and system failures both reach the listener's onFailure.
 */
package com.taobao.android.detail.sdk.vmodel.main;

import android.util.Pair;

import com.taobao.android.detail.sdk.request.market.MarketRecommendData;
import com.taobao.android.trade.boost.request.mtop.MtopRequestListener;

import mtopsdk.mtop.domain.MtopResponse;

class MarketRecommendCallback implements MtopRequestListener<MarketRecommendData> {

    /**
     * Controller whose cachePair, key and listener fields this callback reads and writes.
     */
    final MarketRecommendController owner;

    MarketRecommendCallback(MarketRecommendController controller) {
        this.owner = controller;
    }

    @Override
    public void onFailure(MtopResponse response) {
        handleFailure(response);
    }

    @Override
    public void onSuccess(MarketRecommendData obj) {
        handleSuccess(obj);
    }

    public void handleSuccess(MarketRecommendData obj) {
        // Only the first result is cached and passed on to the listener.
        if (owner.cachePair == null) {
            // Pairs the data with whatever key the controller holds when the response arrives.
            owner.cachePair = new Pair<String, MarketRecommendData>(owner.key, obj);
            // With no listener set, the result is still cached.
            if (owner.listener != null) {
                owner.listener.onSuccess(obj);
            }
        }
    }

    public void handleFailure(MtopResponse response) {
        if (owner.listener != null) {
            owner.listener.onFailure(response);
        }
    }

    @Override
    public void onSystemFailure(MtopResponse response) {
        // System failures are reported the same way as ordinary failures.
        if (owner.listener != null) {
            owner.listener.onFailure(response);
        }
    }
}
