/*
 * Builds a Converge from an org.json object by copying seven string keys, and returns null when
 * the object is null.
 */
package com.tmall.wireless.module.search.xbiz.supermarket.bean;

import com.alibaba.android.jsonlube.ProguardKeep;

import java.io.Serializable;

import org.json.JSONObject;

@ProguardKeep
public final class Converge_JsonLubeParser implements Serializable {
    public static Converge parse(JSONObject json) {
        if (json != null) {
            Converge object = new Converge();
            // Each optString passes the field's current value as its fallback, so a missing key
            // keeps whatever the new Converge already holds instead of the library's default.
            object.price = json.optString("price", object.price);
            object.itemId = json.optString("itemId", object.itemId);
            object.shortTitle = json.optString("shortTitle", object.shortTitle);
            object.reduce = json.optString("reduce", object.reduce);
            object.reduceUrl = json.optString("reduceUrl", object.reduceUrl);
            object.rn = json.optString("rn", object.rn);
            object.picUrl = json.optString("picUrl", object.picUrl);
            return object;
        } else {
            return null;
        }
    }
}
