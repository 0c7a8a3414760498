/*
 * Add-cart event that reuses AddCartEvent's handling of TradeParams but reports id 20010, so it is
 * dispatched under that id rather than the parent's.
 */
package com.taobao.android.detail.sdk.event.market;

import com.taobao.android.detail.sdk.event.params.TradeParams;
import com.taobao.android.detail.sdk.event.trade.AddCartEvent;

public class MarketAddCartEvent extends AddCartEvent {
    public MarketAddCartEvent(TradeParams tradeParams) {
        super(tradeParams);

    }

    @Override
    public int getEventId() {
        return 20010;
    }
}
