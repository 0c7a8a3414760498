/*
 * Turns a tap on the shop guide into a shop-mode search for the fragment's cachedKeyword. It sends
 * a SearchKeywordBean, whose searchMode buildQueryTagInfo copies into the "searchMode" extra.
 */
package com.tmall.wireless.module.search.xbiz.input.fragment;

import android.view.View;

import com.tmall.wireless.module.search.xbiz.input.activity.TMSearchHintBaseActivity;
import com.tmall.wireless.module.search.xbiz.input.bean.SearchKeywordBean;
import com.tmall.wireless.module.search.xbiz.input.model.EventId;
import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;

class SuggestShopGuideClickListener implements View.OnClickListener {
    final TMSearchRelationFragment fragment;

    SuggestShopGuideClickListener(TMSearchRelationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ITMSearchFragmentParent observer = fragment.getObserver();
        // Logging and the spos update only happen when an observer exists, and spos is written
        // after the message is sent.
        if (observer != null) {
            SearchKeywordBean param = new SearchKeywordBean();
            param.keyword = fragment.cachedKeyword;
            param.searchMode = "shop";
            observer.onChildFragmentMessage(EventId.MSG_TO_SEARCH, param);
            TMSearchUtUtil.commitClickEvent(
                    "SuggestShopGuide", fragment.getRn(), null);
            TMSearchHintBaseActivity.sSpos.setSpos("suggest_shopGuide");
        }
    }
}
