/*
 * Handles clicks from the collocation card's label view. A label that was hit is reported with
 * code 3100, its product bean and its index. A null label is reported like a card click, with code
 * 3101 and the card's actUrl.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter;

import com.tmall.wireless.module.search.xbiz.funnysearch.track.TrackInfo;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.TMSearchFunnyLabelView;

class CollocationLabelClickListener implements TMSearchFunnyLabelView.OnLabelClickListener {
    final CollocationItemAdapter host;

    CollocationLabelClickListener(CollocationItemAdapter host) {
        this.host = host;
    }

    @Override
    public void OnLabelClick(TMSearchFunnyLabelView.LabelSpot labelItem) {
        if (labelItem != null) {
            TrackInfo trackInfo = new TrackInfo();
            trackInfo.tag = labelItem.bean;
            // Card fields are read from the host's current item at click time, so they follow
            // whatever was bound last.
            trackInfo.cardId = String.valueOf(host.item.funnyBean.actId);
            trackInfo.cardPos = String.valueOf(host.item.index);
            trackInfo.cardType = String.valueOf(host.item.funnyBean.moduleType);
            trackInfo.actTag = host.item.funnyBean.actTag;
            trackInfo.itemPos = String.valueOf(labelItem.index);
            host.eventListener.onTrigger(3100, trackInfo);
        } else {
            TrackInfo trackInfo = new TrackInfo();
            trackInfo.tag = host.item.funnyBean.actUrl;
            trackInfo.cardId = String.valueOf(host.item.funnyBean.actId);
            trackInfo.cardPos = String.valueOf(host.item.index);
            trackInfo.cardType = String.valueOf(host.item.funnyBean.moduleType);
            trackInfo.actTag = host.item.funnyBean.actTag;
            host.eventListener.onTrigger(3101, trackInfo);
        }
    }
}
