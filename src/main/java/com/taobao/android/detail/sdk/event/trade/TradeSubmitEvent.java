/*
 * Trade submit event that mirrors TradeRequestEvent, differing only in ID 20009; getParam exposes
 * the inherited tradeParams, null unless the JoinCheckParams constructor set it.
 */
package com.taobao.android.detail.sdk.event.trade;

import com.taobao.android.detail.sdk.event.params.JoinCheckParams;

public class TradeSubmitEvent extends TradeEventBase {

    public TradeSubmitEvent() {
        super();
    }

    public TradeSubmitEvent(JoinCheckParams joinCheckParams) {
        super(joinCheckParams);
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
