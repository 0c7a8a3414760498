/*
 * Click listener for the shop header's endorsement area that posts an ActionResetEvent. It holds
 * the header view holder only to reach its context's EventCenter.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.view.View;

import com.taobao.android.detail.sdk.event.action.ActionResetEvent;
import com.taobao.android.trade.event.EventCenter;

class ShopHeaderClickListener implements View.OnClickListener {
    final ShopHeaderViewHolder holder;

    ShopHeaderClickListener(ShopHeaderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        EventCenter.getInstance(holder.context).postEvent(new ActionResetEvent());
    }
}
