/*
 * Opens the full gallery when a quality image is tapped. It logs the click, then posts a
 * GalleryEvent. The event's lists and maps are copies of the owning adapter's flattened image
 * data, and the gallery starts at the first image of the tapped group.
 */
package com.taobao.android.detail.kit.view.adapter.desc;

import android.view.View;

import com.taobao.android.detail.kit.market.ActionTracker;
import com.taobao.android.detail.sdk.event.basic.GalleryEvent;
import com.taobao.android.detail.sdk.event.params.GalleryParams;
import com.taobao.android.trade.event.EventCenter;

import java.util.ArrayList;
import java.util.HashMap;

class QualityClickListener implements View.OnClickListener{
    final QualityViewAdapter owner;
    final int position;
    QualityClickListener(QualityViewAdapter viewAdapter, int position) {
        this.owner = viewAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ActionTracker.trackClickDescQuality(this.owner.mContext, this.owner.viewModel.spm, this.owner.viewModel.scm);
        GalleryParams params = new GalleryParams();
        params.fromDetailMain = false;
        // Copied so the gallery holds its own collections; big and source images are the same URL
        // list.
        params.bigImages = new ArrayList<String>(this.owner.imageUrls);
        params.sourceImages = new ArrayList<String>(this.owner.imageUrls);
        params.descMap = new HashMap<String, String>(this.owner.descMap);
        params.subDescMap = new HashMap<String,String>(this.owner.subDescMap);
        // Flat index of this group's first image: with groups of 2 and 3 images, position 1 opens
        // at index 2.
        params.index = this.owner.imgGroupIndex[position];
        params.view = v;
        GalleryEvent event = new GalleryEvent(params);
        EventCenter.post(owner.mContext, event);
    }

}
