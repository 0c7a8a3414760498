/*
 * Builds minisite entries from org.json objects, either one at a time or one per element of an
 * array. Fields are read with opt getters, so a missing key leaves a number at 0 and a string
 * empty instead of throwing. Nothing is written back: toJSONData returns null.
 */
package com.tmall.wireless.module.search.xbase.beans.datatype;

import com.tmall.wireless.common.datatype.TMBaseType;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TMMinisiteItem extends TMBaseType {
    public long id;
    public int type;
    public long shopId;
    public String logo;
    public String url;
    public String name;
    public String shopName;
    public long sellerId;
    
    public TMMinisiteItem() {
    }

    /**
     * A null object leaves every field at its Java default, so construction never fails.
     */
    public TMMinisiteItem(JSONObject jsonObject) {
        if (jsonObject != null) {
            id = jsonObject.optLong("id");
            type = jsonObject.optInt("type");
            shopId = jsonObject.optLong("shopId");
            logo = jsonObject.optString("logo");
            url = jsonObject.optString("url");
            name = jsonObject.optString("name");
            shopName = jsonObject.optString("shopName");
            sellerId = jsonObject.optLong("sellerId");
        }
    }

    @Override
    public JSONObject toJSONData() {
        return null;
    }

    /**
     * Returns null for a null array, otherwise a list with one entry per element. An element that
     * is not an object gives an entry with default fields, because optJSONObject returns null and
     * the constructor accepts it.
     */
    public static ArrayList<TMMinisiteItem> createWithJSONArray(JSONArray jsonArray) {
        ArrayList<TMMinisiteItem> result = null;
        if (jsonArray != null) {
            TMMinisiteItem item;
            result = new ArrayList<TMMinisiteItem>();
            int i;
            for (i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                item = new TMMinisiteItem(jsonObject);
                if (item != null) {
                    result.add(item);
                }
            }
        }
        return result;
    }
}
