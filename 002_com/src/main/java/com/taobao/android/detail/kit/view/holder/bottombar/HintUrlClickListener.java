package com.taobao.android.detail.kit.view.holder.bottombar;

import android.view.View;

import com.taobao.android.detail.sdk.event.basic.UrlNavigationEvent;
import com.taobao.android.trade.event.EventBus2;

class HintUrlClickListener implements View.OnClickListener {

    final BottomBarViewHolder holder;

    HintUrlClickListener(BottomBarViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Reads hintUrl at click time, so the URL from the latest banner bind is sent.
        EventBus2.post(holder.context, new UrlNavigationEvent(holder.hintUrl));
    }

}
