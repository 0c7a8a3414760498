// Stand-in for the cart engine's recommended-items request (mtop.trade.itemRecommend).
package com.taobao.wireless.trade.mcart.sdk.co.mtop;

import java.util.Map;

public class TradeItemRecommendRequest extends CartBaseRequest {

    private long appId;
    private Map<String, String> params;

    public TradeItemRecommendRequest() {
        super("mtop.trade.itemRecommend", "1.0");
    }

    public void setAppId(long appId) { this.appId = appId; }
    public void setParams(Map<String, String> params) { this.params = params; }
}
