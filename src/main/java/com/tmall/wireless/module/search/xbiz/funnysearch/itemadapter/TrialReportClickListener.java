/*
 * Click handler for a whole trial-report card. It reads the adapter's item at click time, so it
 * reports the card bound last, and sends a TrackInfo with actUrl as its tag to event 3101.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter;

import android.view.View;

import com.tmall.wireless.module.search.xbiz.funnysearch.track.TrackInfo;

class TrialReportClickListener implements View.OnClickListener {
    final TrialReportAdapter adapter;

    TrialReportClickListener(TrialReportAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        try {
            TrackInfo trackInfo = new TrackInfo();
            trackInfo.tag = adapter.item.funnyBean.actUrl;
            trackInfo.cardId = String.valueOf(adapter.item.funnyBean.actId);
            trackInfo.cardPos = String.valueOf(adapter.item.index);
            trackInfo.cardType = String.valueOf(adapter.item.funnyBean.moduleType);
            trackInfo.actTag = adapter.item.funnyBean.actTag;
            // No itemPos is set here. A null item or bean ends the click silently through the
            // catch.
            adapter.listener.onTrigger(3101, trackInfo);
        } catch (Throwable throwable) {

        }
    }
}
