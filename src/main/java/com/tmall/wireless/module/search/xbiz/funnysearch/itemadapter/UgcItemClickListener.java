/*
 * Reports a click on a UGC goods view with code 3100, as a TrackInfo built from the product bean
 * in the clicked view's tag. It uses the host UgcGoodsAdapter's current item and listener.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter;

import android.view.View;

import com.tmall.wireless.module.search.xbiz.funnysearch.beans.FunnySearchItemInfoBean;
import com.tmall.wireless.module.search.xbiz.funnysearch.track.TrackInfo;

class UgcItemClickListener implements View.OnClickListener {
    final UgcGoodsAdapter host;

    UgcItemClickListener(UgcGoodsAdapter host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        try {
            Object tag = v.getTag();
            // A view whose tag is not a product bean, including a null tag, sends nothing.
            if (tag instanceof FunnySearchItemInfoBean) {
                TrackInfo trackInfo = new TrackInfo();
                trackInfo.tag = tag;
                trackInfo.cardId = String.valueOf(host.item.funnyBean.actId);
                trackInfo.cardPos = String.valueOf(host.item.index);
                trackInfo.cardType = String.valueOf(host.item.funnyBean.moduleType);
                trackInfo.actTag = host.item.funnyBean.actTag;
                // The item position is fixed at 0 whichever view was clicked, and any exception
                // while building the event is swallowed.
                trackInfo.itemPos = String.valueOf(0);
                host.listener.onTrigger(3100, trackInfo);
            }
        } catch (Throwable err) {
        }
    }
}
