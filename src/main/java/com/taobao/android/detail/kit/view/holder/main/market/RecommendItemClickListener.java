/*
 * Opens the page of a tapped recommended item. The item id is read from the tapped view's own tag,
 * the click is tracked with the given argument, and the id is inserted into a fixed page URL
 * format. A view whose tag is empty is ignored.
 */
package com.taobao.android.detail.kit.view.holder.main.market;

import android.text.TextUtils;
import android.view.View;

import com.taobao.android.detail.kit.market.ActionTracker;
import com.taobao.android.detail.protocol.config.Navigator;

class RecommendItemClickListener implements View.OnClickListener{
    final MarketRecommendViewHolder.RecyclerViewHolder holder;
    final MarketRecommendViewHolder viewHolder;
    final String trackingArg;

    RecommendItemClickListener(MarketRecommendViewHolder.RecyclerViewHolder holder, MarketRecommendViewHolder viewHolder, String trackingArg){
        this.holder = holder;
        this.viewHolder = viewHolder;
        this.trackingArg = trackingArg;
    }
    @Override
    public void onClick(View view) {
        String itemId = (String) view.getTag();
        if (!TextUtils.isEmpty(itemId)) {
            ActionTracker.trackClickMarketRecommendItemView(holder.owner.context, trackingArg);
            String url = String.format("https://a.m.taobao.com/i%s.htm", itemId);
            // Navigation uses the application context rather than the owner's context.
            Navigator.navigateTo(holder.owner.context.getApplicationContext(), url);
        }
    }
}
