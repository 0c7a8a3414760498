/*
 * Click handler for the seckill bottom-bar button. It posts a BottomBarBuyEvent through the
 * holder's activity context, as ClickEventListener does for the remind holder.
 */
package com.taobao.android.detail.kit.view.holder.bottombar;

import android.view.View;

import com.taobao.android.detail.sdk.event.action.BottomBarBuyEvent;
import com.taobao.android.trade.event.EventCenter;

// 秒杀
class SeckillClickListener implements View.OnClickListener {
    final BottomBarSeckillViewHolder holder;

    SeckillClickListener(BottomBarSeckillViewHolder bottomBarSeckillViewHolder) {
        holder = bottomBarSeckillViewHolder;
    }

    @Override
    public void onClick(View view) {
        EventCenter.post(holder.activity, new BottomBarBuyEvent());
    }
}
