// Stand-in for the detail SDK's MarketRecommendRequestParams (outside code that nobody holds): the item, seller, area of a market recommendation query.
package com.taobao.android.detail.sdk.request.market;

import com.taobao.android.trade.boost.request.mtop.MtopRequestParams;

import java.util.HashMap;
import java.util.Map;

public class MarketRecommendRequestParams implements MtopRequestParams {
    public String itemId;
    public String sellerId;
    public String logicArea;
    public String areaId;

    public MarketRecommendRequestParams(String itemId, String sellerId, String logicArea, String areaId) {
        this.itemId = itemId;
        this.sellerId = sellerId;
        this.logicArea = logicArea;
        this.areaId = areaId;
    }

    @Override
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("itemId", itemId);
        map.put("sellerId", sellerId);
        map.put("logicArea", logicArea);
        map.put("areaId", areaId);
        return map;
    }
}
