/*
 * Handles a tap on one brand entry of TMSearchNoOrLessResultBrandAdapter. It first commits a
 * "NoSearchResultBrand" click event carrying the entry's position and brand id, then asks the
 * adapter's component to search for the brand's name.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem;

import android.view.View;

import com.tmall.wireless.module.search.component.model.TMSearchNoOrLessResultBrandItemBean;
import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;

import java.util.HashMap;

class NoOrLessBrandClickListener implements View.OnClickListener {

    final TMSearchNoOrLessResultBrandAdapter adapter;
    final int position;
    final TMSearchNoOrLessResultBrandItemBean bean;

    NoOrLessBrandClickListener(TMSearchNoOrLessResultBrandAdapter adapter, int position, TMSearchNoOrLessResultBrandItemBean bean) {
        this.adapter = adapter;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        HashMap<String, Object> utMap = new HashMap<String, Object>();
        utMap.put("pos", position);
        utMap.put("click_id", bean.brand.id);
        TMSearchUtUtil.commitClickEvent("NoSearchResultBrand", adapter.noOrLessResultComponent.getRn(), utMap);

        // The rn for the new search encodes the tapped position, so position 2 gives
        // "nosearchresult_brand_2"; the tracking call above uses the component's own rn instead.
        String rn = "nosearchresult_brand_" + position;
        adapter.noOrLessResultComponent.doSearch(rn, bean.brand.name);
    }
}
