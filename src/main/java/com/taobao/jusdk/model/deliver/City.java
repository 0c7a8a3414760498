/*
 * Middle level of the address tree: a city with its code, name and post code, plus the areas
 * parsed from the same JSON object.
 */
package com.taobao.jusdk.model.deliver;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 城市层次模型
 */
public class City implements Serializable {

    /**
     * 区域代码
     */
    public String divisionCode;

    /**
     * 城市名称
     */
    public String divisionName;

    /**
     * 城市对应的邮编
     */
    public String postCode;

    /**
     * 城市下的各个区域
     */
    public ArrayList<Area> districtes = new ArrayList<Area>();

    /**
     * 由服务器端返回的JSONObject数据转换为城市对象
     *
     * @param jsonObject : 包含城市信息的JSONObject
     * @return City对象
     * @throws JSONException
     */
    public static City fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return null;
        }

        City item = new City();
        item.divisionCode = jsonObject.getString("divisionCode");
        item.divisionName = jsonObject.getString("divisionName");
        item.postCode = jsonObject.getString("post");

        // The area array is optional, so when it is absent the list stays empty, while the three
        // fields above are required.
        JSONArray areaList = jsonObject.optJSONArray("area");
        if (areaList != null) {
            for (int i = 0; i < areaList.length(); i++) {
                // getJSONObject throws if an element is not an object, so one bad entry fails the
                // whole city.
                Area district = Area.fromJson(areaList.getJSONObject(i));
                if (district != null) {
                    item.districtes.add(district);
                }
            }
        }

        return item;
    }

}
