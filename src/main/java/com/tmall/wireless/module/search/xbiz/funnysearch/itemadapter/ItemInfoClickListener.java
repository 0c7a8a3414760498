/*
 * Reports a click on a product view as event 3100. It uses the product bean stored in the view's
 * tag, card details from an InventoryItemAdapter, and the product position given at construction.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter;

import android.view.View;

import com.tmall.wireless.module.search.xbiz.funnysearch.beans.FunnySearchItemInfoBean;
import com.tmall.wireless.module.search.xbiz.funnysearch.track.TrackInfo;

class ItemInfoClickListener implements View.OnClickListener {
    final InventoryItemAdapter holder;
    final int position;
    ItemInfoClickListener(InventoryItemAdapter holder, int position){
        this.holder = holder;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        // A view whose tag is null or of another type sends nothing.
        if(tag instanceof FunnySearchItemInfoBean){
            TrackInfo info = new TrackInfo();
            info.tag = tag;
            info.cardId=String.valueOf(holder.item.funnyBean.actId);
            info.cardPos= String.valueOf(holder.item.index);
            info.cardType= String.valueOf(holder.item.funnyBean.moduleType);
            info.actTag= holder.item.funnyBean.actTag;
            // Fixed when the listener is made, so it is the slot index given by the creator rather
            // than anything read from the current bind.
            info.itemPos=String.valueOf(position);
            holder.listener.onTrigger(3100, info);
        }
    }
}
