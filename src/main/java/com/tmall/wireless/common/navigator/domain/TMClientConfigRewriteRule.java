/*
 * Holds a named list of URL rewrite rule items built from server config. The JSONObject
 * constructor reads a "name" field and hands a "data" array to the item parser. parseNewConfig
 * builds the list from JSON strings, one item per string that parses, and names the result with
 * the "rewrite" constant.
 */
package com.tmall.wireless.common.navigator.domain;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户端配置，改头换面实体对象类
 */

public class TMClientConfigRewriteRule {
    // 客户端配置名称，改头换面
    public static final String NAME_NAVIGATION_REWRITE_RULES = "rewrite_5";
    // 客户端配置配置新名称
    public static final String NAME_NAVIGATION_REWRITE_RULES_NEW = "rewrite";
    // 配置中心开关
    public static final String NAME_CONFIG_CENTER_SWITCH = "new_config";
    public String name;
    /**
     * Starts empty, so a rule without a "data" array, or built from no strings, exposes an empty
     * list rather than null.
     */
    public ArrayList<TMClientConfigRewriteRuleItem> items = new ArrayList<TMClientConfigRewriteRuleItem>();

    public TMClientConfigRewriteRule() {
    }

    public TMClientConfigRewriteRule(JSONObject data) {
        // optString gives an empty string when "name" is absent.
        this.name = data.optString("name");
        JSONArray dataArray = data.optJSONArray("data");
        if (dataArray != null) {
            // Replaces the initial empty list with the parsed one.
            this.items = TMClientConfigRewriteRuleItem.parse(dataArray);
        }
    }

    /**
     * 解析下发的新配置，生成改头换面对象
     *
     * @param configData 下发的配置
     * @return 改头换面对象
     */
    public static TMClientConfigRewriteRule parseNewConfig(ArrayList<String> configData) {
        // Also returned for null or empty input, in which case the name is null and the list is
        // empty.
        TMClientConfigRewriteRule ret = new TMClientConfigRewriteRule();
        if (configData != null && configData.size() > 0) {
            ret.name = NAME_NAVIGATION_REWRITE_RULES_NEW;
            int len = configData.size();
            String itemS = null;
            JSONObject jsonObject = null;
            TMClientConfigRewriteRuleItem item = null;
            for (int i = 0; i < len; i++) {
                itemS = configData.get(i);
                // Reset on each pass so that a string which fails to parse is skipped instead of
                // adding the previous object again; for example, inputs {"origin":"a"} and "bad"
                // give one item.
                jsonObject = null;
                try {
                    jsonObject = new JSONObject(itemS);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (jsonObject != null) {
                    item = new TMClientConfigRewriteRuleItem(jsonObject);
                    ret.items.add(item);
                }
            }
        }

        return ret;
    }
}
