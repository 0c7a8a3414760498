// Stand-in for the older detail SDK's MarketRecommendParams (com.taobao.tao.detail.request), outside code that no part holds: the values
// that the held MarketRecommendRequestClient sends; nothing builds one yet, so it carries the request's values as given.
package com.taobao.tao.detail.request;

import java.util.HashMap;
import java.util.Map;

public class MarketRecommendParams implements MtopRequestParams {
    private final HashMap<String, String> values = new HashMap<String, String>();

    public MarketRecommendParams(Map<String, String> values) {
        if (values != null) {
            this.values.putAll(values);
        }
    }

    @Override
    public HashMap<String, String> toMap() {
        return new HashMap<String, String>(values);
    }
}
