/*
 * Turns a tap on an album sub-item into a tracking record. The tapped view's tag must be a
 * SubViewHolder. Its bean and index are combined with the adapter's current card data and passed
 * to the adapter's trigger under code 3100.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter.subadapter;

import android.view.View;

import com.tmall.wireless.module.search.xbiz.funnysearch.track.TrackInfo;

class AlbumItemClickListener implements View.OnClickListener
{
    final TMSearchAlbumSubAdapter adapter;

    AlbumItemClickListener(TMSearchAlbumSubAdapter albumSubAdapter) {
        adapter = albumSubAdapter;
    }

    @Override
    public void onClick(View v) {
        TMSearchAlbumSubAdapter.SubViewHolder holder = (TMSearchAlbumSubAdapter.SubViewHolder) v.getTag();
        // A view with no holder tag is ignored, so no event is sent.
        if(holder != null){

            TrackInfo info = new TrackInfo();
            info.tag = holder.funnySearchItemInfoBean;
            // Card fields are read from adapter.mData when the tap happens, so they reflect
            // whatever card the adapter currently holds.
            info.cardId = String.valueOf(adapter.mData.funnyBean.actId);
            info.cardPos = String.valueOf(adapter.mData.index);
            info.cardType = String.valueOf(adapter.mData.funnyBean.moduleType);
            info.actTag = adapter.mData.funnyBean.actTag;
            info.itemPos = String.valueOf(holder.index);

            adapter.mTriger.onTrigger(3100,info);
        }
    }
}
