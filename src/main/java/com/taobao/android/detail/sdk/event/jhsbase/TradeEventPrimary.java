/*
 * Trade event with id 20009 whose param is the inherited JoinParams, which stays null when built
 * with the no-argument constructor.
 */
package com.taobao.android.detail.sdk.event.jhsbase;

import com.taobao.android.detail.sdk.event.params.JoinParams;

public class TradeEventPrimary extends BaseTradeEvent {

    public TradeEventPrimary() {
    }
    public TradeEventPrimary(JoinParams param){
        super(param);
    }
    @Override
    public int getEventId() {
        return 20009;
    }

    @Override
    public Object getParam() {
        return tradeParams;
    }
}
