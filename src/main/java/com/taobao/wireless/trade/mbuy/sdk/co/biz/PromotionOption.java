/*
 * Thin wrapper over one promotion entry's JSON object, returning its icon, description and value
 * strings. It requires non-null data at construction.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;

public class PromotionOption {
    
    private JSONObject data;

    public PromotionOption(JSONObject data) {
        // Rejecting null here means the getters never hit a null map.
        if (data == null) {
            throw new IllegalStateException();
        }
        
        this.data = data;
    }
    
    public String getIcon() {
        return data.getString("icon");
    }
    
    public String getDesc() {
        return data.getString("desc");
    }
    
    public String getValue() {
        return data.getString("value");
    }

}
