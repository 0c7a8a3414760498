/*
 * Click handler that posts a BottomBarBuyEvent through the remind holder's context. It leaves the
 * purchase to whoever subscribes to that event and keeps no state of its own.
 */
package com.taobao.android.detail.kit.view.holder.bottombar;

import android.view.View;

import com.taobao.android.detail.sdk.event.action.BottomBarBuyEvent;
import com.taobao.android.trade.event.EventCenter;

//点击购买
class ClickEventListener implements View.OnClickListener {
    final BottomBarRemindViewHolder holder;

    ClickEventListener(BottomBarRemindViewHolder bottomBarRemindViewHolder) {
        holder = bottomBarRemindViewHolder;
    }

    @Override
    public void onClick(View listener) {
        EventCenter.post(holder.mContext, new BottomBarBuyEvent());
    }
}
