/*
 * Reports a click on a card as event 3101 to the listener of an InventoryItemAdapter. It packs the
 * card's action URL, id, position, module type and tag into a TrackInfo.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter;

import android.text.TextUtils;
import android.view.View;

import com.tmall.wireless.module.search.xbiz.funnysearch.track.TrackInfo;

class ActionUrlClickListener implements View.OnClickListener{
    final InventoryItemAdapter holder;
    ActionUrlClickListener(InventoryItemAdapter holder){
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        try{
            // An empty or null URL sends nothing, and any exception from a null item or bean is
            // caught and dropped.
            if(!TextUtils.isEmpty(holder.item.funnyBean.actUrl)){
                TrackInfo info = new TrackInfo();
                info.tag = holder.item.funnyBean.actUrl;
                info.cardId=String.valueOf(holder.item.funnyBean.actId);
                info.cardPos= String.valueOf(holder.item.index);
                info.cardType= String.valueOf(holder.item.funnyBean.moduleType);
                info.actTag= holder.item.funnyBean.actTag;
                holder.listener.onTrigger(3101, info);
            }
        }catch (Throwable t){}
    }
}
