/*
 * Bundles an item id, an action string, the trade event to run next and the trade parameters. It
 * is Serializable, so default serialization also needs the objects held in nextEvent and
 * baseTradeParams to be serializable.
 */
package com.taobao.android.detail.sdk.event.params;

import com.taobao.android.detail.sdk.event.trade.TradeEventBase;

import java.io.Serializable;

public class JoinJhsParams implements Serializable{
    public String itemId;
    public String action;
    public TradeEventBase nextEvent;
    public com.taobao.android.detail.sdk.event.params.SeckillParams baseTradeParams;

    /**
     * The aciton argument is stored in the action field.
     */
    public JoinJhsParams(String itemId,String aciton,TradeEventBase nextEvent,SeckillParams baseTradeParams) {
        this.itemId = itemId;
        this.action = aciton;
        this.nextEvent = nextEvent;
        this.baseTradeParams = baseTradeParams;
    }

}
