/*
 * On click, posts a NewPeopleEvent through the event center using the holder's activity; whichever
 * subscriber receives that event decides the response.
 */
package com.taobao.android.detail.kit.view.holder.bottombar;

import android.view.View;

import com.taobao.android.detail.sdk.event.misc.NewPeopleEvent;
import com.taobao.android.trade.event.EventCenter;

class NewPeopleClickListener implements View.OnClickListener {

    final BottomBarSeckillViewHolder holder;

    NewPeopleClickListener(BottomBarSeckillViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        EventCenter.post(holder.activity, new NewPeopleEvent());
    }

}
