/*
 * Copies one minisite entry's id, name, logo, shop, type, url and seller keys into a new
 * MinisiteBean. A null input returns null, and missing keys keep initial values. id and shopId are
 * read as long, but sellerId is read as a string.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.android.jsonlube.ProguardKeep;

import java.io.Serializable;

import org.json.JSONObject;

@ProguardKeep
public final class MinisiteBean_JsonLubeParser implements Serializable {
    public static MinisiteBean parse(JSONObject object) {
        if (object == null) {
            return null;
        }
        MinisiteBean minisiteBean = new MinisiteBean();
        minisiteBean.id = object.optLong("id", minisiteBean.id);
        minisiteBean.name = object.optString("name", minisiteBean.name);
        minisiteBean.logo = object.optString("logo", minisiteBean.logo);
        minisiteBean.shopId = object.optLong("shopId", minisiteBean.shopId);
        minisiteBean.shopName = object.optString("shopName", minisiteBean.shopName);
        minisiteBean.type = object.optInt("type", minisiteBean.type);
        minisiteBean.url = object.optString("url", minisiteBean.url);
        minisiteBean.sellerId = object.optString("sellerId", minisiteBean.sellerId);
        return minisiteBean;
    }
}
