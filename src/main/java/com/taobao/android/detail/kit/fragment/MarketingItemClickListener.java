package com.taobao.android.detail.kit.fragment;

import android.text.TextUtils;
import android.view.View;

import com.taobao.android.detail.sdk.event.basic.CommonOpenUrlEvent;
import com.taobao.android.detail.sdk.request.jhs.marketing.JhsMarkegingResult;
import com.taobao.android.trade.event.EventCenter;

/**
 * Handles a tap on a marketing item, which must be stored as the clicked view's tag. A non-empty
 * button link is opened through an open-url event. Otherwise a non-null button action is sent back
 * to the fragment as a marketing action request.
 */
class MarketingItemClickListener implements View.OnClickListener {
    final JhsMarketingFragment.MarketingAdapter adapter;

    MarketingItemClickListener(JhsMarketingFragment.MarketingAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View v) {
        // A view without a JhsMarketingItem tag fails the cast, and a null tag fails at
        // item.button.
        JhsMarkegingResult.JhsMarketingItem item = (JhsMarkegingResult.JhsMarketingItem) v.getTag();
        if (item.button != null) {
            if (!TextUtils.isEmpty(item.button.link)) {
                if (item.button.link.startsWith("//")) {
                    item.button.link = "http:" + item.button.link;
                }
                CommonOpenUrlEvent commonOpenUrlEvent = new CommonOpenUrlEvent(item.button.link);
                EventCenter.post(adapter.outer.getActivity(), commonOpenUrlEvent);
            } else if (item.button.action != null) {
                // Reached only when the link is empty. The item's type and id go with the action
                // so the reply can be matched back to this item.
                adapter.outer.requestMarketingAction(item.type, item.id, item.button.action);
            }
        }
    }
}
