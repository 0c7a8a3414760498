// Stand-in for the cart engine's request for deleting cart lines (mtop.trade.updateBag); its "p" is the engine's submit data.
package com.taobao.wireless.trade.mcart.sdk.co.mtop;

public class TradeBatchDelBagRequest extends CartBaseRequest {

    public TradeBatchDelBagRequest() {
        super("mtop.trade.updateBag", "3.1");
    }
}
