/*
 * Base for model objects. Its static helpers pull the "data" object, and the "result" array inside
 * it, out of a JSON response body, returning null instead of throwing.
 */
package com.taobao.jusdk.model;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseMO implements Serializable {


    /**
     * @param body : 数据字符串
     * @return "data" 对应的数据元素.
     */
    public static JSONObject getDataElement(String body) {
        JSONObject jsonElement = null;
        if (body != null) {
            try {
                JSONObject jsonObject = new JSONObject(body);
                // getJSONObject throws when "data" is missing or not an object; the empty catch
                // turns that, and malformed JSON, into null.
                jsonElement = jsonObject.getJSONObject("data");
            } catch (JSONException e) {
            }
        }
        return jsonElement;
    }

    /**
     * @param body : 数据字符串
     * @return 从"data" 中的 "result" 获得的的数据元素.
     */
    public static JSONArray getDataResultElement(String body) {
        JSONArray jsonElement = null;
        JSONObject dataElement = getDataElement(body);
        if (dataElement != null) {
            try {
                // A missing data element or a "result" that is absent or not an array gives null.
                jsonElement = dataElement.getJSONArray("result");
            } catch (JSONException e) {
            }
        }
        return jsonElement;
    }

}
