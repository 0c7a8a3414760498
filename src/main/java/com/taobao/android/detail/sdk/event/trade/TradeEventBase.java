/*
 * Abstract base holding a shared JoinCheckParams field for trade events; subclasses supply
 * getEventId and getParam, and the no-argument constructor leaves tradeParams null.
 */
package com.taobao.android.detail.sdk.event.trade;

import com.taobao.android.detail.sdk.event.params.JoinCheckParams;
import com.taobao.android.trade.event.Event;

/**
 * 交易事件基类
 */
public abstract class TradeEventBase implements Event {

   public JoinCheckParams tradeParams;

    public TradeEventBase() {
    }

    public TradeEventBase(JoinCheckParams tradeParams) {
        this.tradeParams = tradeParams;
    }

}
