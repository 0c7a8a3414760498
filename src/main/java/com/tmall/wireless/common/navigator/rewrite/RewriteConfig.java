/*
 * Represents a named list of URL rewrite rules, each holding an origin, a new URL and a flag. It
 * is built either from a JSON object whose data array holds the rules, or from a list of JSON
 * strings, one per rule, which gets the fixed new-rules name.
 */
package com.tmall.wireless.common.navigator.rewrite;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 路由重写规则封装
 */
public class RewriteConfig {

    /**
     * 路由规则的name
     */
    public static final String NAME_NAVIGATION_REWRITE_RULES = "rewrite_5";

    /**
     * 新路由规则的name
     */
    public static final String NAME_NAVIGATION_REWRITE_RULES_NEW = "rewrite";

    /**
     * 新的配置中心开关
     */
    public static final String NAME_CONFIG_CENTER_SWITCH = "new_config";

    public String name;

    /**
     * Starts empty, so a config built from JSON without a data array still has a non-null list.
     */
    public ArrayList<RewriteItem> items = new ArrayList<RewriteItem>();

    public RewriteConfig() {

    }

    public RewriteConfig(JSONObject json) {
        super();
        // When the key is missing, name is an empty string rather than null, since optString
        // defaults to "".
        name = json.optString("name");
        JSONArray array = json.optJSONArray("data");
        if (array != null) {
            items = RewriteItem.parse(array);
        }
    }

    /**
     * 根据上传的自定义参数具体配置
     * 
     * @param data
     *            成员为json string
     */
    public static RewriteConfig parseNewConfig(ArrayList<String> data) {
        // Strings that fail to parse are skipped, so there can be fewer items than data.size(). A
        // null or empty list gives a config with a null name and no items.
        RewriteConfig config = new RewriteConfig();
        if (data != null && data.size() > 0) {
            config.name = NAME_NAVIGATION_REWRITE_RULES_NEW;
            int size = data.size();
            for (int i = 0; i < size; i++) {
                String s = data.get(i);
                JSONObject json = null;
                try {
                    json = new JSONObject(s);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (json != null) {
                    RewriteItem item = new RewriteItem(json);
                    config.items.add(item);
                }
            }
        }
        return config;
    }

}
