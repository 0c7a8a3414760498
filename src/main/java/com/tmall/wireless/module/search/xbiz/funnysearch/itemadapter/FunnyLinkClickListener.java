/*
 * Reports a click on an inventory card's link with code 3101 and a TrackInfo whose tag is the
 * card's actUrl, through the host FunnyInventoryAdapter's listener.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter;

import android.text.TextUtils;
import android.view.View;

import com.tmall.wireless.module.search.xbiz.funnysearch.track.TrackInfo;

class FunnyLinkClickListener implements View.OnClickListener {

    final FunnyInventoryAdapter host;

    FunnyLinkClickListener(FunnyInventoryAdapter host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        try {
            // Nothing is sent when actUrl is null or empty. Any exception while reading the host's
            // item, such as a missing bean, is swallowed and the click is dropped.
            if (!TextUtils.isEmpty(host.funnyItem.funnyBean.actUrl)) {
                TrackInfo trackInfo = new TrackInfo();
                trackInfo.tag = host.funnyItem.funnyBean.actUrl;
                trackInfo.cardId = String.valueOf(host.funnyItem.funnyBean.actId);
                trackInfo.cardPos = String.valueOf(host.funnyItem.index);
                trackInfo.cardType = String.valueOf(host.funnyItem.funnyBean.moduleType);
                trackInfo.actTag = host.funnyItem.funnyBean.actTag;
                host.listener.onTrigger(3101, trackInfo);
            }
        } catch (Throwable err) {
        }
    }
}
