/*
 * Click handler for the normal bar's buy button. Each tap posts a new NewPeopleEvent through
 * EventCenter with the holder's context and does nothing else.
 */
package com.taobao.android.detail.kit.view.holder.bottombar.holders;

import android.view.View;

import com.taobao.android.detail.sdk.event.misc.NewPeopleEvent;
import com.taobao.android.trade.event.EventCenter;

class BuyClickListener implements View.OnClickListener {

    final NormalBarHolder holder;

    BuyClickListener(NormalBarHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        EventCenter.post(this.holder.context, new NewPeopleEvent());
    }
}
