/*
 * On each click, builds a new event object and posts it with the holder's a_3; the view and the
 * holder's state are not read.
 */
package com.taobao.ju.android.detail.holder;

import android.view.View;

class EventClickListener implements View.OnClickListener {
    final CollectHolder holder;

    public void onClick(View v) {
        com.taobao.android.trade.event.f.post(holder.a_3, new com.taobao.android.detail.sdk.event.a.b());
    }

    EventClickListener(CollectHolder collectholder) {
        holder = collectholder;
    }
}
