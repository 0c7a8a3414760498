/*
 * Decides what a tap on the seckill button does, based on the view model's showSku flag.
 */
package com.taobao.android.detail.kit.view.holder.bottombar.hotspot;

import android.view.View;

import com.taobao.android.detail.kit.utils.LoginChecker;
import com.taobao.android.detail.sdk.event.action.BottomBarBuyEvent;
import com.taobao.android.detail.sdk.vmodel.hot.HotNodeViewModel;
import com.taobao.android.trade.event.EventCenter;

class SeckillClickListener implements View.OnClickListener {
    final SeckillHolder holder;
    final HotNodeViewModel item;

    SeckillClickListener(SeckillHolder holder,HotNodeViewModel item){
        this.holder = holder;
        this.item = item;
    }
    @Override
    public void onClick(View v) {
        // With showSku set, the tap posts BottomBarBuyEvent and does not start the question fetch.
        // SeckillHolder starts that fetch when it receives a TradeParamsEvent. Otherwise the
        // seckill aim runs through LoginChecker at once, with mTradeParams left unset.
        if (item.showSku) {
            BottomBarBuyEvent buyEvent = new BottomBarBuyEvent();
            EventCenter.post(holder.activity, buyEvent);
        } else {
            LoginChecker.execute(holder.mSeckillAim);
        }
    }
}
