/*
 * Holds client configuration fields and a name-to-value map read by getConfigByName; toJSONData
 * returns the held JSON object.
 */
package com.tmall.wireless.common.navigator.configcenter;

import android.text.TextUtils;

import com.tmall.wireless.common.datatype.TMBaseType;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 客户端配置数据
 */
public class ClientConfig extends TMBaseType {
    
    public String v;
    public long interval;
    public long id;
    public boolean update;
    
    private HashMap<String, Object> configMap = new HashMap<String, Object>();
    private JSONObject jsonData = new JSONObject();
    
    public ClientConfig(JSONObject jsonObject) {
        
    }

    @Override
    public JSONObject toJSONData() {
        return jsonData;
    }
    
    /**
     * return detail config
     * @param name
     * @return
     */
    public Object getConfigByName(String name) {
        // Null or empty names return null without a map lookup.
        if (!TextUtils.isEmpty(name)) {
           return configMap.get(name);
        }
        return null;
    }

}
