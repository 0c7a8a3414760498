/*
 * Click handler for product views in UgcEvaluationAdapter. A view tagged with a product bean
 * produces a TrackInfo built from the adapter's bound item, sent as event 3100 with itemPos fixed
 * at "0".
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter;

import android.view.View;

import com.tmall.wireless.module.search.xbiz.funnysearch.beans.FunnySearchItemInfoBean;
import com.tmall.wireless.module.search.xbiz.funnysearch.track.TrackInfo;

class UgcEvaluationItemListener implements View.OnClickListener {
    final UgcEvaluationAdapter adapter;

    UgcEvaluationItemListener(UgcEvaluationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        try {
            Object tag = v.getTag();
            // Untagged views do nothing. The tag object itself becomes trackInfo.tag, and any
            // Throwable from a missing item is caught.
            if (tag instanceof FunnySearchItemInfoBean) {
                TrackInfo trackInfo = new TrackInfo();
                trackInfo.tag = tag;
                trackInfo.cardId = String.valueOf(adapter.item.funnyBean.actId);
                trackInfo.cardPos = String.valueOf(adapter.item.index);
                trackInfo.cardType = String.valueOf(adapter.item.funnyBean.moduleType);
                trackInfo.actTag = adapter.item.funnyBean.actTag;
                trackInfo.itemPos = "0";
                adapter.listener.onTrigger(3100, trackInfo);
            }
        } catch (Throwable throwable) {

        }
    }
}
