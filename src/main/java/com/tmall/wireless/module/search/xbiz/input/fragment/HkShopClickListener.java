/*
 * Turns a tap on a shop row into a search. When the view's tag is an HKShopItemBean, the whole
 * bean is sent to the parent as MSG_TO_SEARCH, and buildQueryTagInfo accepts and unpacks that kind
 * of payload.
 */
package com.tmall.wireless.module.search.xbiz.input.fragment;

import android.view.View;

import com.tmall.wireless.module.search.xbiz.input.activity.TMSearchHintBaseActivity;
import com.tmall.wireless.module.search.xbiz.input.bean.HKShopItemBean;
import com.tmall.wireless.module.search.xbiz.input.model.EventId;
import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;

class HkShopClickListener implements View.OnClickListener {
    final TMSearchRelationFragment fragment;

    HkShopClickListener(TMSearchRelationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        final Object tag = v.getTag();
        final boolean isShopItem = HKShopItemBean.class.isInstance(tag);

        if (isShopItem && fragment.getObserver() != null) {
            // The shared static spos is set before the message is sent. Nothing happens for any
            // other tag or when there is no observer.
            TMSearchHintBaseActivity.sSpos.setSpos(TMSearchUtUtil.getSpos("HKShop"));
            fragment.getObserver().onChildFragmentMessage(EventId.MSG_TO_SEARCH, tag);
            TMSearchUtUtil.commitClickEvent("HKShop", fragment.getRn(), null);
        }
    }
}
