/*
 * Starts a video for a major area when its view is clicked, using the pager info's context, the
 * goods data's rn and the area's url.
 */
package com.tmall.wireless.module.search.xbiz.extra;

import android.view.View;

import com.tmall.wireless.module.search.adapter.VideoAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterProvider;
import com.tmall.wireless.module.search.dataobject.srpshowDetail.MajorAreasBean;

class MajorAreaVideoClickListener implements View.OnClickListener{
    final MajorAreasBean area;
    final TMSearchShowKeyInfo.PicPagerAdapter pagerAdapter;

    MajorAreaVideoClickListener(TMSearchShowKeyInfo.PicPagerAdapter adapter, MajorAreasBean bean) {
        this.pagerAdapter = adapter;
        this.area = bean;
    }

    @Override
    public void onClick(View v) {
        // The video adapter is looked up at click time; if none is available, the click does
        // nothing.
        VideoAdapter adapter = AdapterProvider.getAdapter(VideoAdapter.class);
        if(adapter != null){
            adapter.startVideoActivity(pagerAdapter.info.context, pagerAdapter.info.goodsData.rn, area.url);
        }
    }
}
