/*
 * Builds the call description a banner click uses from a JSON object: an api name, its v value, a
 * title, a uuid and a response key path.
 */
package com.taobao.jusdk.model.banner;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * banner跳转唤起api的类
 * 
 */
public class BannerAttrMO implements Serializable {
    public static final long serialVersionUID = 1L;
    public String title = "";
    public String api = "";
    public String v = "";
    public String[] responseKeyPath = null;
    public String uuid = "";

    public static BannerAttrMO fromJson(JSONObject json) throws JSONException {
        BannerAttrMO bannerAttrMo = new BannerAttrMO();

        bannerAttrMo.title = json.optString("title");

        // getString throws JSONException when api, v or responseKeyPath is missing, while title
        // and uuid fall back to "" through optString.
        bannerAttrMo.api = json.getString("api");
        bannerAttrMo.v = json.getString("v");
        // The dot is escaped because split takes a regex, so "data.list" becomes {"data", "list"}.
        bannerAttrMo.responseKeyPath = json.getString("responseKeyPath").split("\\.");

        bannerAttrMo.uuid = json.optString("uuid");

        return bannerAttrMo;
    }
}
