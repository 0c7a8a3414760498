/*
 * Reports a click anywhere on an inventory card as event 3101, reading the item last bound to the
 * InventoryViewHolder at the moment of the click.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter;

import android.view.View;

import com.tmall.wireless.module.search.xbiz.funnysearch.track.TrackInfo;

class InventoryClickListener2 implements View.OnClickListener {
    final InventoryViewHolder holder;
    InventoryClickListener2(InventoryViewHolder holder){
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        // The URL is not checked here, so an empty actUrl is still sent; a null item or listener
        // throws and the catch swallows it.
        try {
            TrackInfo info = new TrackInfo();
            info.tag = holder.funnyItem.funnyBean.actUrl;
            info.cardId=String.valueOf(holder.funnyItem.funnyBean.actId);
            info.cardPos= String.valueOf(holder.funnyItem.index);
            info.cardType= String.valueOf(holder.funnyItem.funnyBean.moduleType);
            info.actTag= holder.funnyItem.funnyBean.actTag;
            holder.listener.onTrigger(3101, info);
        }catch (Throwable t){}
    }
}
