/*
 * Holds a client config as public fields plus a name-keyed value map, and returns one kept
 * JSONObject as its JSON form.
 */
package com.tmall.wireless.common.navigator.configcenter;

import android.text.TextUtils;

import com.tmall.wireless.common.datatype.TMBaseType;

import java.util.HashMap;

import org.json.JSONObject;

public class TMClientConfig extends TMBaseType {

    public String v;
    public boolean update;
    public long id;
    public long interval;

    private HashMap<String, Object> hashMap = new HashMap<String, Object>();
    private JSONObject clone = new JSONObject();

    public TMClientConfig(JSONObject jsonObject) {
    }

    public Object getConfigByName(String name) {
        // Null or empty names return null without a map lookup, and an unknown name also returns
        // null.
        return !TextUtils.isEmpty(name) ? hashMap.get(name) : null;
    }

    @Override
    public JSONObject toJSONData() {
        return clone;
    }

}
