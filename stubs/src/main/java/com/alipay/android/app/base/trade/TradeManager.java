// Stand-in for the Alipay cashier's trade list (outside code that can't be had). Payment is a billing service that is
// not rebuilt: no cashier trade is ever started here, so there is no trade for any id.
package com.alipay.android.app.base.trade;

public class TradeManager {

    private static final TradeManager INSTANCE = new TradeManager();

    public static TradeManager getInstance() {
        return INSTANCE;
    }

    public Trade getTradeByBizId(int bizId) {
        return null;
    }
}
