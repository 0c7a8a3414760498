// Stand-in for the cart engine's request for changing a line's SKU (mtop.trade.updateBag); its "p" is the engine's submit data.
package com.taobao.wireless.trade.mcart.sdk.co.mtop;

public class TradeUpdateCartSkuRequest extends CartBaseRequest {

    public TradeUpdateCartSkuRequest() {
        super("mtop.trade.updateBag", "3.1");
    }
}
