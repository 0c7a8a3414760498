/*
 * Turns a tap on the marketing block into a MarketingEvent posted through EventCenter for the
 * holder's context, carrying the holder's view model as read at tap time.
 */
package com.taobao.ju.android.detail.holder;

import android.view.View;

import com.taobao.android.trade.event.EventCenter;
import com.taobao.ju.android.detail.event.MarketingEvent;

class MarketingClickListener implements View.OnClickListener {
    final MarketingHolder holder;

    MarketingClickListener(MarketingHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        EventCenter.post(holder.marketingContext, new MarketingEvent(holder.viewModel));
    }
}
