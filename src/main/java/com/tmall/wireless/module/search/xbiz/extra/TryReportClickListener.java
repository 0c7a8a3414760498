/*
 * Logs a fixed tracking click event with the goods data's rn and no extra parameters, then passes
 * the clicked view's tag to the pager's trigger listener with code 2106, as the seller point click
 * does.
 */
package com.tmall.wireless.module.search.xbiz.extra;

import android.view.View;

import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;

class TryReportClickListener implements View.OnClickListener {
    final TMSearchShowKeyInfo.PicPagerAdapter pagerAdapter;

    TryReportClickListener(TMSearchShowKeyInfo.PicPagerAdapter adapter) {
        pagerAdapter = adapter;
    }

    @Override
    public void onClick(View v) {
        TMSearchUtUtil.commitClickEvent("keyinfo_click_tryReport", pagerAdapter.info.goodsData.rn, null);
        pagerAdapter.info.listener.onTrigger(2106, v.getTag());
    }
}
