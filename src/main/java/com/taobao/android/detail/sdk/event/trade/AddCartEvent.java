/*
 * Trade event with id 20009 whose parameter is the inherited tradeParams. That value stays null
 * when the no-argument constructor is used.
 */
package com.taobao.android.detail.sdk.event.trade;

import com.taobao.android.detail.sdk.event.params.TradeParams;

public class AddCartEvent extends BaseTradeEvent {

    public AddCartEvent() {
        super();
    }

    public AddCartEvent(TradeParams tradeParams) {
        super(tradeParams);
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
