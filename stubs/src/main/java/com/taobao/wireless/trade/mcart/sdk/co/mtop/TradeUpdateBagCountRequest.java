// Stand-in for the cart engine's request for changing a line's count (mtop.trade.updateBag); its "p" is the engine's submit data.
package com.taobao.wireless.trade.mcart.sdk.co.mtop;

public class TradeUpdateBagCountRequest extends CartBaseRequest {

    public TradeUpdateBagCountRequest() {
        super("mtop.trade.updateBag", "3.1");
    }
}
