/*
 * Handles taps on the hint banner's button by posting a URL navigation event to the holder's
 * context.
 */
package com.taobao.android.detail.kit.view.holder.bottombar;

import android.view.View;

import com.taobao.android.detail.sdk.event.basic.UrlNavigationEvent;
import com.taobao.android.trade.event.EventCenter;

class HintUrlClickListener implements View.OnClickListener {

    final BottomBarViewHolder holder;

    HintUrlClickListener(BottomBarViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // hintUrl is read at click time, so a newer URL from a rebind is the one used.
        EventCenter.post(holder.context, new UrlNavigationEvent(holder.hintUrl));
    }

}
