/*
 * Click handler for product views in SingleProductQaAdapter. When the clicked view's tag is a
 * product bean, it builds a TrackInfo from the adapter's current card and passes it to the
 * adapter's trigger with event code 3100.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter;

import android.view.View;

import com.tmall.wireless.module.search.xbiz.funnysearch.beans.FunnySearchItemInfoBean;
import com.tmall.wireless.module.search.xbiz.funnysearch.track.TrackInfo;

class InventoryClickListener implements View.OnClickListener {
    final SingleProductQaAdapter adapter;

    InventoryClickListener(SingleProductQaAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        try {
            Object tag = v.getTag();
            // Views without a product bean tag are ignored. Any Throwable, for instance from a
            // null card, is caught, and the click then does nothing.
            if (tag instanceof FunnySearchItemInfoBean) {
                TrackInfo trackInfo = new TrackInfo();
                trackInfo.tag = tag;
                trackInfo.cardId = String.valueOf(adapter.bean.funnyBean.actId);
                trackInfo.cardPos = String.valueOf(adapter.bean.index);
                trackInfo.cardType = String.valueOf(adapter.bean.funnyBean.moduleType);
                trackInfo.actTag = adapter.bean.funnyBean.actTag;
                trackInfo.itemPos = "0";
                adapter.trigger.onTrigger(3100, trackInfo);
            }
        } catch (Throwable throwable) {

        }
    }
}
