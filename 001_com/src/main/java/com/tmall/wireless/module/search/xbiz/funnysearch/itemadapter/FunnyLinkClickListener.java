package com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter;

import android.text.TextUtils;
import android.view.View;

import com.tmall.wireless.module.search.xbiz.funnysearch.track.TrackInfo;

/**
 * Reports a click on the act link (3101) with actUrl as the tag. Nothing is sent when actUrl is
 * null or empty. itemPos is left unset.
 */
class FunnyLinkClickListener implements View.OnClickListener {

    final FunnyInventoryAdapter host;

    FunnyLinkClickListener(FunnyInventoryAdapter host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        try {
            if (!TextUtils.isEmpty(host.item.funnyBean.actUrl)) {
                TrackInfo trackInfo = new TrackInfo();
                trackInfo.tag = host.item.funnyBean.actUrl;
                trackInfo.cardId = String.valueOf(host.item.funnyBean.actId);
                trackInfo.cardPos = String.valueOf(host.item.index);
                trackInfo.cardType = String.valueOf(host.item.funnyBean.moduleType);
                trackInfo.actTag = host.item.funnyBean.actTag;
                host.listener.onTrigger(3101, trackInfo);
            }
        } catch (Throwable err) {
        }
    }
}
