/*
 * Parses a JSON string into dynamicApi, then parses that object's "value" string as JSON to read
 * its API_NAME field into apiName.
 */
package com.taobao.android.detail.sdk.model.template;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class RequestApi {

    public String apiName;

    public JSONObject dynamicApi;

    public RequestApi(String dynamicApi){
        this.dynamicApi = JSON.parseObject(dynamicApi);
        JSONObject jsonObject = JSON.parseObject(this.dynamicApi.getString("value"));
        // When "value" parses to null, apiName stays null.
        if (jsonObject != null) {
            this.apiName = jsonObject.getString("API_NAME");
        }

    }
}
