/*
 * Opens a featured shop's page directly instead of searching. The view's tag is read as a
 * SuggestShopInfoBean, its shopUrl gets shopId and spos parameters through appendUrlParam, the
 * fragment navigates to the result, and then the click is logged.
 */
package com.tmall.wireless.module.search.xbiz.input.fragment;

import android.view.View;

import com.tmall.wireless.module.search.xbiz.input.bean.SuggestShopInfoBean;
import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;

class SuggestStarShopClickListener implements View.OnClickListener {
    final TMSearchRelationFragment fragment;

    SuggestStarShopClickListener(TMSearchRelationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        final SuggestShopInfoBean tag = (SuggestShopInfoBean) v.getTag();
        String url = fragment.appendUrlParam(tag.shopUrl, "shopId", tag.userId, "spos", TMSearchUtUtil.getSpos("SuggestStarShop"));
        fragment.doGlobalNavigation(url);
        TMSearchUtUtil.commitClickEvent("SuggestStarShop", fragment.getRn(), null);
    }
}
