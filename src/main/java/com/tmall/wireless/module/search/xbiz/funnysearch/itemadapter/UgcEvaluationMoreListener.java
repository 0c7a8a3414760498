/*
 * Click handler on a UGC evaluation card. It sends event 3101 with a TrackInfo whose tag is the
 * first product's action or, failing that, the card's actUrl.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter;

import android.view.View;

import com.tmall.wireless.module.search.xbiz.funnysearch.track.TrackInfo;

class UgcEvaluationMoreListener implements View.OnClickListener {
    final UgcEvaluationAdapter adapter;

    UgcEvaluationMoreListener(UgcEvaluationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        try {
            TrackInfo trackInfo = new TrackInfo();
            // Only the first product's action is considered. With a null or empty product array,
            // the tag stays null.
            if (adapter.item.funnyBean.productInfoDOs != null &&
                    adapter.item.funnyBean.productInfoDOs.length > 0) {
                trackInfo.tag = adapter.item.funnyBean.productInfoDOs[0].action;
            }
            // This also covers a first product whose action is null, so the tag falls back to
            // actUrl.
            if (trackInfo.tag == null) {
                trackInfo.tag = adapter.item.funnyBean.actUrl;
            }
            trackInfo.cardId = String.valueOf(adapter.item.funnyBean.actId);
            trackInfo.cardPos = String.valueOf(adapter.item.index);
            trackInfo.cardType = String.valueOf(adapter.item.funnyBean.moduleType);
            trackInfo.actTag = adapter.item.funnyBean.actTag;
            trackInfo.itemPos = "0";
            adapter.listener.onTrigger(3101, trackInfo);
        } catch (Throwable throwable) {

        }
    }
}
