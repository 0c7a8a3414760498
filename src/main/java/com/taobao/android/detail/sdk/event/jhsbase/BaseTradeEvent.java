/*
 * Abstract base for trade events whose payload is a JoinParams; subclasses supply the event id and
 * expose tradeParams as the param.
 */
package com.taobao.android.detail.sdk.event.jhsbase;

import com.taobao.android.detail.sdk.event.params.JoinParams;
import com.taobao.android.trade.event.Event;

public abstract class BaseTradeEvent implements Event{

    public JoinParams tradeParams;

    public BaseTradeEvent(){

    }
    public BaseTradeEvent(JoinParams param){
        tradeParams = param;
    }
}
