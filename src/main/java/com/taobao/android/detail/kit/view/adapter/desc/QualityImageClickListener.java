/*
 * Handles a tap on one quality image by logging the click with the adapter's spm and scm values,
 * then posting a gallery event with copies of the adapter's image URLs and descriptions.
 */
package com.taobao.android.detail.kit.view.adapter.desc;

import android.view.View;

import com.taobao.android.detail.kit.market.ClickTracker;
import com.taobao.android.detail.sdk.event.basic.GalleryEvent;
import com.taobao.android.detail.sdk.event.params.GalleryParams;
import com.taobao.android.trade.event.EventCenter;

import java.util.ArrayList;
import java.util.HashMap;

/*package*/ class QualityImageClickListener implements View.OnClickListener {

    final QualityViewAdapter adapter;
    final int index;

    /*package*/ QualityImageClickListener(QualityViewAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClickDescQuality(adapter.mContext, adapter.viewModel.spm, adapter.viewModel.scm);
        GalleryParams params = new GalleryParams();
        params.fromDetailMain = false;
        // Both lists start from the same URLs and are copied, so later changes to the adapter's
        // list leave the event unchanged.
        params.bigImages = new ArrayList<String>(adapter.imageUrls);
        params.sourceImages = new ArrayList<String>(adapter.imageUrls);
        params.descMap = new HashMap<String, String>(adapter.descMap);
        params.subDescMap = new HashMap<String, String>(adapter.subDescMap);
        // Index 2 opens the gallery at imgGroupIndex[2], so index must lie within that array.
        params.index = adapter.imgGroupIndex[index];
        params.view = v;
        EventCenter.post(adapter.mContext,new GalleryEvent(params));
    }
}
