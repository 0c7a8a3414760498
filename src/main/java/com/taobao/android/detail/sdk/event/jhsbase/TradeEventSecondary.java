/*
 * Trade event with id 20007 whose param is the inherited JoinParams, which stays null when built
 * with the no-argument constructor.
 */
package com.taobao.android.detail.sdk.event.jhsbase;

import com.taobao.android.detail.sdk.event.params.JoinParams;

public class TradeEventSecondary extends BaseTradeEvent {

    public TradeEventSecondary() {
    }
    public TradeEventSecondary(JoinParams param){
        super(param);
    }
    @Override
    public int getEventId() {
        return 20007;
    }

    @Override
    public Object getParam() {
        return tradeParams;
    }
}
