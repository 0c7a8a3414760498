/*
 * Parses an API JSON string, keeps the whole object, and reads the API name from the JSON nested
 * in its "value" string.
 */
package com.taobao.android.detail.sdk.model.template;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * API namespace的数据转换
 *
 */
public class DescRequestApi {

    public JSONObject dynamicApi;

    public String apiName;

    public DescRequestApi(String apiJson) {
        JSONObject jsonObject = JSON.parseObject(apiJson);
        dynamicApi = jsonObject;

        //获取API名称
        JSONObject apiContent = JSON.parseObject(dynamicApi.getString("value"));
        // When "value" is absent, apiContent is null and apiName stays null.
        if (apiContent != null) {
            apiName = apiContent.getString("API_NAME");
        }
    }
}
