/*
 * Abstract base holding the TradeParams shared by trade events. Subclasses supply the event id and
 * the parameter, and the no-argument constructor leaves tradeParams null.
 */
package com.taobao.android.detail.sdk.event.trade;

import com.taobao.android.detail.sdk.event.params.TradeParams;
import com.taobao.android.trade.event.Event;

/**
 * 交易事件
 */
public abstract class BaseTradeEvent extends TradeEventBase implements Event {
    public TradeParams tradeParams;

    public BaseTradeEvent() {}

    public BaseTradeEvent(TradeParams tradeParams) {
        this.tradeParams = tradeParams;
    }
}
