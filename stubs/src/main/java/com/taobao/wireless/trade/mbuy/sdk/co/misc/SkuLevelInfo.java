// Stand-in for the checkout engine's SkuLevelInfo (com.taobao.wireless.trade.mbuy.sdk.co.misc.SkuLevelInfo): one level
// of an item's sku description {name, value, color}.
package com.taobao.wireless.trade.mbuy.sdk.co.misc;

import com.alibaba.fastjson.JSONObject;

public class SkuLevelInfo {

    private final JSONObject data;

    public SkuLevelInfo(JSONObject data) {
        this.data = data;
    }

    public String getName() {
        return data.getString("name");
    }

    public String getValue() {
        return data.getString("value");
    }

    public String getColor() {
        return data.getString("color");
    }
}
