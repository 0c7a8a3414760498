/*
 * Reports a click on a single-product card as event 3100. It sends the product bean from the
 * view's tag, card details from the holder's last bound item, and a fixed item position of "0".
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter;

import android.view.View;

import com.tmall.wireless.module.search.xbiz.funnysearch.beans.FunnySearchItemInfoBean;
import com.tmall.wireless.module.search.xbiz.funnysearch.track.TrackInfo;

class SingleProductClickListener implements View.OnClickListener {
    final SingleProductViewHolder holder;
    SingleProductClickListener(SingleProductViewHolder holder){
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        try{
            Object tag = v.getTag();
            // A null tag, or a tag of another type, sends nothing.
            if(tag instanceof FunnySearchItemInfoBean){
                TrackInfo info = new TrackInfo();
                info.tag = tag;
                info.cardId=String.valueOf(holder.funnyItem.funnyBean.actId);
                info.cardPos= String.valueOf(holder.funnyItem.index);
                info.cardType= String.valueOf(holder.funnyItem.funnyBean.moduleType);
                info.actTag= holder.funnyItem.funnyBean.actTag;
                // The card shows only the first entry of productInfoDOs, so its position is always
                // 0.
                info.itemPos="0";
                holder.listener.onTrigger(3100, info);
            }
        }catch (Throwable t){}
    }
}
