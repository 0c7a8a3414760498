/*
 * Lowest level of the province, city and area tree, built from server JSON by fromJson.
 */
package com.taobao.jusdk.model.deliver;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地区层次模型
 */
public class Area implements Serializable {

    /**
     * 城市下面的地区代码
     */
    public String divisionCode;

    /**
     * 城市下面的地区名称
     */
    public String divisionName;

    /**
     * 地区所属的邮政编码
     */
    public String postCode;

    /**
     * 由服务器端返回的JSONObject数据转换为地区对象
     *
     * @param jsonObject 包含地区信息的JSONObject
     * @return 地区对象
     * @throws JSONException
     */
    public static Area fromJson(JSONObject jsonObject) throws JSONException {
        // A null object yields null, which the City parser skips.
        if (jsonObject == null) {
            return null;
        }

        Area district = new Area();
        // getString throws JSONException when a key is missing, so all three keys are required;
        // the post code is read from the key post.
        district.divisionCode = jsonObject.getString("divisionCode");
        district.divisionName = jsonObject.getString("divisionName");
        district.postCode = jsonObject.getString("post");

        return district;
    }
}
