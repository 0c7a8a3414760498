/*
 * Click listener for a MarketingHolder. Each click posts a MarketingEvent, built from the holder's
 * current view model, to the event center for the holder's context.
 */
package com.taobao.ju.android.detail.sections;

import android.view.View;

import com.taobao.android.trade.event.EventCenter;
import com.taobao.ju.android.detail.event.MarketingEvent;

class MarketingClickListener implements View.OnClickListener {

    final MarketingHolder holder;

    MarketingClickListener(MarketingHolder marketingHolder) {
        this.holder = marketingHolder;
    }

    @Override
    public void onClick(View view) {
        EventCenter.post(holder.mContext, new MarketingEvent(holder.mViewModel));
    }
}
