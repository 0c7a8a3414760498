/*
 * Parses a JSON string and keeps it whole, then reads API_NAME from the nested "value" string.
 */
package com.taobao.android.detail.sdk.model.template;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class DynamicApiRequest {

    public DynamicApiRequest(String api) {
        dynamicApi = JSON.parseObject(api);
        JSONObject value = JSON.parseObject(dynamicApi.getString("value"));
        // apiName stays null when "value" does not parse to an object.
        apiName = value != null ? value.getString("API_NAME") : null;
    }

    public JSONObject dynamicApi;
    public String apiName;
}
