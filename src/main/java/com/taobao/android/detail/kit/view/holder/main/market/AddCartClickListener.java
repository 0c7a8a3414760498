/*
 * Handles the add-to-cart tap on a recommended item. It reads the item id stored on the row
 * holder's container and records the click with the tracking argument. It then posts a
 * float-fragment event carrying a one-unit purchase request, adding the owner data's tpId when one
 * is set. A tap on a row whose container tag is empty does nothing.
 */
package com.taobao.android.detail.kit.view.holder.main.market;

import android.text.TextUtils;
import android.view.View;

import com.taobao.android.detail.kit.market.ActionTracker;
import com.taobao.android.detail.sdk.event.fragment.FloatFragmentEvent;
import com.taobao.android.detail.sdk.event.params.JoinCheckParams;
import com.taobao.android.detail.sdk.event.params.SeckillParams;
import com.taobao.android.trade.event.EventCenter;

import java.util.HashMap;

class AddCartClickListener implements View.OnClickListener{

    final MarketRecommendViewHolder.RecyclerViewHolder holder;
    final MarketRecommendViewHolder viewHolder;
    final String trackingArg;

    AddCartClickListener(MarketRecommendViewHolder.RecyclerViewHolder holder, MarketRecommendViewHolder viewHolder, String trackingArg){
        this.holder = holder;
        this.viewHolder = viewHolder;
        this.trackingArg = trackingArg;
    }
    @Override
    public void onClick(View view) {
        // The id comes from the holder's container tag, not the tapped view, so the container must
        // carry a String id tag when the row is bound. A tag of any other type makes this cast
        // throw ClassCastException.
        String itemId = (String) holder.mContainer.getTag();
        if (!TextUtils.isEmpty(itemId)) {
            ActionTracker.trackClickMarketRecommendAddCartView(holder.owner.context, trackingArg);
            HashMap<String, String> exParams = new HashMap<>();
            // exParams stays empty when the owner has no data or its tpId is empty, so the request
            // then carries no tpId key at all.
            if (holder.owner.data != null) {
                if (!TextUtils.isEmpty(holder.owner.data.tpId)) {
                    exParams.put("tpId", holder.owner.data.tpId);
                }
            }
            // Quantity is fixed at one per tap.
            SeckillParams params = new SeckillParams.Builder()
                    .setBuyNum(1)
                    .setItemId(itemId)
                    .setExParams(exParams)
                    .build();
            JoinCheckParams checkParams = new JoinCheckParams(params, false);
            FloatFragmentEvent event = new FloatFragmentEvent(checkParams);
            // The cart flow is started by posting the event on EventCenter for the owner's context.
            // This listener does not call it directly.
            EventCenter.post(holder.owner.context, event);
        }
    }
}
