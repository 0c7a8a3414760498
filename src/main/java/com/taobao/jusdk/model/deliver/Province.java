/*
 * Top level of the address tree: a province code and name with its cities, each parsed by
 * City.fromJson.
 */
package com.taobao.jusdk.model.deliver;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 省份层次模型
 */
public class Province implements Serializable {

    /**
     * 地区代码
     */
    public String divisionCode;

    /**
     * 区域名称
     */
    public String divisionName;

    /**
     * 省内城市
     */
    public ArrayList<City> cities = new ArrayList<City>();

    /**
     * 由服务器端返回的JSONObject数据转换为省份对象
     *
     * @param jsonObject : 包含省份信息的JSONObject
     * @return Province对象
     * @throws JSONException
     */
    public static Province fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return null;
        }

        Province item = new Province();
        item.divisionCode = jsonObject.getString("divisionCode");
        item.divisionName = jsonObject.getString("divisionName");

        // The city array is required: getJSONArray throws when it is missing, unlike the optional
        // area array in City.
        JSONArray cityList = jsonObject.getJSONArray("city");
        for (int i = 0; i < cityList.length(); i++) {
            // optJSONObject gives null for a non-object element; City.fromJson then returns null
            // and that element is skipped instead of failing the province.
            City city = City.fromJson(cityList.optJSONObject(i));
            if (city != null) {
                item.cities.add(city);
            }
        }
        return item;
    }

}
