/*
 * Turns a click on an album card's cover or on one of its strip entries into a TrackInfo that
 * describes the card and, when known, the entry's slot. It then reports that TrackInfo with code
 * 3101 through the host adapter's event listener.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter;

import android.view.View;

import com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter.subadapter.TMSearchAlbumSubAdapter;
import com.tmall.wireless.module.search.xbiz.funnysearch.track.TrackInfo;

class AlbumClickListener implements View.OnClickListener {
    final AlbumItemAdapter host;

    AlbumClickListener(AlbumItemAdapter host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // Stays -1 when the clicked view's tag is not a SubViewHolder, as for the cover image, and
        // itemPos is then left unset.
        int position = -1;
        if (v.getTag() instanceof TMSearchAlbumSubAdapter.SubViewHolder) {
            position = ((TMSearchAlbumSubAdapter.SubViewHolder) v.getTag()).index;
        }
        TrackInfo trackInfo = new TrackInfo();
        trackInfo.tag = host.item.funnyBean.actUrl;
        trackInfo.cardId = String.valueOf(host.item.funnyBean.actId);
        trackInfo.cardPos = String.valueOf(host.item.index);
        trackInfo.cardType = String.valueOf(host.item.funnyBean.moduleType);
        trackInfo.actTag = host.item.funnyBean.actTag;
        if (position != -1) {
            trackInfo.itemPos = String.valueOf(position);
        }
        host.eventListener.onTrigger(3101, trackInfo);
    }
}
