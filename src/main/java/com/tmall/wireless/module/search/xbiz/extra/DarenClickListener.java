/*
 * Handles a click on a seller point shown in a picture pager: it logs a tracking event, then hands
 * the clicked view's tag to the pager's shared trigger listener.
 */
package com.tmall.wireless.module.search.xbiz.extra;

import android.view.View;

import com.tmall.wireless.module.search.dataobject.srpshowDetail.SellerPoint;
import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;

class DarenClickListener implements View.OnClickListener {
    final TMSearchShowKeyInfo.PicPagerAdapter pagerAdapter;
    final SellerPoint sellerPoint;

    DarenClickListener(TMSearchShowKeyInfo.PicPagerAdapter adapter, SellerPoint bean) {
        pagerAdapter = adapter;
        sellerPoint = bean;
    }

    @Override
    public void onClick(View v) {
        UtParams utParams = new UtParams();
        utParams.put("item_id", pagerAdapter.info.goodsData.itemId);
        utParams.put("reason_type", sellerPoint.type);
        // The event name is fixed; the goods data's rn goes in as its own argument, with the item
        // id and the point's type in the parameters.
        TMSearchUtUtil.commitClickEvent("keyinfo_click_daren_to_h5", pagerAdapter.info.goodsData.rn, utParams);
        // The view's tag is passed as is, together with code 2106, so whatever the view was tagged
        // with, or null, reaches the listener.
        pagerAdapter.info.listener.onTrigger(2106, v.getTag());
    }
}
