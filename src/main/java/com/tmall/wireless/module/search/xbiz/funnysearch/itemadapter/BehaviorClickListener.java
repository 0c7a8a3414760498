/*
 * Reports a click on one of the behavior card's product images with code 3100, as a TrackInfo
 * whose tag is the product bean bound to that image.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter;

import android.view.View;

import com.taobao.ju.android.R;
import com.tmall.wireless.module.search.xbiz.funnysearch.beans.FunnySearchItemInfoBean;
import com.tmall.wireless.module.search.xbiz.funnysearch.track.TrackInfo;

class BehaviorClickListener implements View.OnClickListener {

    final BehaviorItemAdapter host;

    BehaviorClickListener(BehaviorItemAdapter host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        // Slots without a product have a null tag, so clicks on them send nothing.
        if (tag instanceof FunnySearchItemInfoBean) {
            TrackInfo trackInfo = new TrackInfo();
            trackInfo.tag = tag;
            trackInfo.cardId = String.valueOf(host.item.funnyBean.actId);
            trackInfo.cardPos = String.valueOf(host.item.index);
            trackInfo.cardType = String.valueOf(host.item.funnyBean.moduleType);
            trackInfo.actTag = host.item.funnyBean.actTag;
            // The slot index is the view id minus the first slot's id. For example, if img1 has id
            // N and img3 has id N+2, the index is 2. It matches the slot only while the nine ids
            // are consecutive in slot order.
            trackInfo.itemPos = String.valueOf(v.getId() - R.id.tm_search_funny_behavior_img1);
            host.eventListener.onTrigger(3100, trackInfo);
        }

    }
}
