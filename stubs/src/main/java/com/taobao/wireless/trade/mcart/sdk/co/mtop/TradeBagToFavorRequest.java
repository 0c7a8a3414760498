// Stand-in for the cart engine's request for moving lines to the favourites (mtop.trade.bagToFavor); its "p" is the engine's submit data.
package com.taobao.wireless.trade.mcart.sdk.co.mtop;

public class TradeBagToFavorRequest extends CartBaseRequest {

    public TradeBagToFavorRequest() {
        super("mtop.trade.bagToFavor", "1.0");
    }
}
