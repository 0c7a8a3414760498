/*
 * Reports a click on a posts card as event 3101, reading the item last bound to the
 * PostsViewHolder and passing its action URL as the tag.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter;

import android.view.View;

import com.tmall.wireless.module.search.xbiz.funnysearch.track.TrackInfo;

class PostsClickListener implements View.OnClickListener {
    final PostsViewHolder holder;
    PostsClickListener(PostsViewHolder holder){
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        // Any exception from a missing item, bean or listener is caught, and the click is dropped.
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
