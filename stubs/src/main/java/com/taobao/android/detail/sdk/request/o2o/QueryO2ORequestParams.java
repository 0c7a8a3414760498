// Stand-in for the detail SDK's QueryO2ORequestParams (outside code that nobody holds): the item, place and seller of a store (POI) query.
package com.taobao.android.detail.sdk.request.o2o;

import com.taobao.android.trade.boost.request.mtop.MtopRequestParams;

import java.util.HashMap;
import java.util.Map;

public class QueryO2ORequestParams implements MtopRequestParams {
    public String itemId;
    public String longitude;
    public String latitude;
    public String sellerId;

    public QueryO2ORequestParams(String itemId, String longitude, String latitude, String sellerId) {
        this.itemId = itemId;
        this.longitude = longitude;
        this.latitude = latitude;
        this.sellerId = sellerId;
    }

    @Override
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("itemId", itemId);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("sellerId", sellerId);
        return map;
    }
}
