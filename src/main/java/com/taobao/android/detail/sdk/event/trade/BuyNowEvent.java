/*
 * Trade event with id 20007 whose parameter is the inherited tradeParams. That value stays null
 * when the no-argument constructor is used.
 */
package com.taobao.android.detail.sdk.event.trade;

import com.taobao.android.detail.sdk.event.params.TradeParams;

/**
 * 下单事件
 */
public class BuyNowEvent extends BaseTradeEvent {

    public BuyNowEvent() {
        super();
    }

    public BuyNowEvent(TradeParams tradeParams) {
        super(tradeParams);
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
