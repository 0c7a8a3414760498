/*
 * Reports a click on a video cover as event 3101, reading the item last bound to VideoViewHolder
 * and using its action URL as the tag.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter;

import android.view.View;

import com.tmall.wireless.module.search.xbiz.funnysearch.track.TrackInfo;

class VideoClickListener implements View.OnClickListener {
    final VideoViewHolder holder;
    VideoClickListener(VideoViewHolder holder){
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        // The listener is built once per view in findView, so these reads see whichever item was
        // bound most recently.
        TrackInfo info = new TrackInfo();
        info.tag = holder.funnyItem.funnyBean.actUrl;
        info.cardId=String.valueOf(holder.funnyItem.funnyBean.actId);
        info.cardPos= String.valueOf(holder.funnyItem.index);
        info.cardType= String.valueOf(holder.funnyItem.funnyBean.moduleType);
        info.actTag= holder.funnyItem.funnyBean.actTag;
        holder.listener.onTrigger(3101, info);
    }
}
