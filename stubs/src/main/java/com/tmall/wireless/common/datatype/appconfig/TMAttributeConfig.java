// Stand-in for the Tmall plugin core's page attribute config
// com.tmall.wireless.common.datatype.appconfig.TMAttributeConfig: an attribute's name and its mapping
// key, read from the app config's "attribute" array as TMPageConfig reads the page.
package com.tmall.wireless.common.datatype.appconfig;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TMAttributeConfig {

    public String name;
    private String mappingKey;

    public TMAttributeConfig(JSONObject jsonObj) {
        if (jsonObj != null) {
            name = jsonObj.optString("name");
            mappingKey = jsonObj.optString("mapping_key");
        }
    }

    public String getMapping_key() {
        return mappingKey;
    }

    public static ArrayList<TMAttributeConfig> createWithJsonArray(JSONArray array) {
        if (array == null) {
            return null;
        }
        ArrayList<TMAttributeConfig> attrs = new ArrayList<TMAttributeConfig>();
        for (int i = 0; i < array.length(); i++) {
            attrs.add(new TMAttributeConfig(array.optJSONObject(i)));
        }
        return attrs;
    }
}
