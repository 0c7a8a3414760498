/*
 * Trade request event built on TradeEventBase; getParam returns the inherited tradeParams, which
 * stays null when the no-argument constructor is used.
 */
package com.taobao.android.detail.sdk.event.trade;

import com.taobao.android.detail.sdk.event.params.JoinCheckParams;

/**
 * 交易请求
 */
public class TradeRequestEvent extends TradeEventBase {

    public TradeRequestEvent() {
        super();
    }

    public TradeRequestEvent(JoinCheckParams joinCheckParams) {
        super(joinCheckParams);
    }

    /**
     * ID 20007 separates it from TradeSubmitEvent, which shares the same fields.
     */
    @Override
    public int getEventId() {
        return 20007;
    }

    @Override
    public Object getParam() {
        return tradeParams;
    }
}
