/*
 * Represents one rewrite rule that maps an origin URL to a new URL, with an extra flag, read from
 * the JSON fields "origin", "new" and "flag". parse turns a JSON array into a list of these items
 * in array order.
 */
package com.tmall.wireless.common.navigator.domain;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 客户端配置，改头换面一条数据对象类
 */

public class TMClientConfigRewriteRuleItem {
    /**
     * 原始URL地址
     */
    public String originUrl;
    /**
     * 转换后的URL地址
     */
    public String newUrl;

    /**
     * 附加标记
     */
    public String flag;

    public TMClientConfigRewriteRuleItem(JSONObject data) {
        // A null object leaves all three fields null; otherwise optString turns each missing key
        // into an empty string.
        if (data != null) {
            this.originUrl = data.optString("origin");
            this.newUrl = data.optString("new");
            this.flag = data.optString("flag");
        }
    }

    /**
     * 解析JSONArray
     *
     * @param dataArray data数据
     * @return object的ArrayList
     */
    public static final ArrayList<TMClientConfigRewriteRuleItem> parse(JSONArray dataArray) {
        ArrayList<TMClientConfigRewriteRuleItem> ret = new ArrayList<TMClientConfigRewriteRuleItem>();
        TMClientConfigRewriteRuleItem item = null;
        JSONObject obj = null;
        int len = dataArray.length();
        for (int i = 0; i < len; i++) {
            // Each index yields exactly one item, so the list length equals dataArray.length(); a
            // null element becomes an item whose fields are all null.
            obj = (JSONObject) dataArray.opt(i);
            item = new TMClientConfigRewriteRuleItem(obj);
            ret.add(item);
        }
        return ret;
    }
}
