/*
 * Holds one URL rewrite rule read from a JSON object with origin, new and flag keys; parse turns a
 * JSON array into a list of these rules.
 */
package com.tmall.wireless.common.navigator.rewrite;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 路由重写规则item
 */
public class RewriteItem {

    /** 原始匹配URL */
    public String originUrl;
    /** 重写后的新URL */
    public String newUrl;
    /** 规则标记 */
    public String flag;

    /**
     * A null object leaves all three fields null; a missing key gives an empty string.
     */
    public RewriteItem(JSONObject json) {
        if (json != null) {
            this.originUrl = json.optString("origin");
            this.newUrl = json.optString("new");
            this.flag = json.optString("flag");
        }
    }

    public static final ArrayList<RewriteItem> parse(JSONArray array) {
        ArrayList<RewriteItem> items = new ArrayList<RewriteItem>();
        int size = array.length();
        for (int i = 0; i < size; i++) {
            // Elements are expected to be JSON objects; each one becomes one item, in array order.
            JSONObject json = (JSONObject) array.opt(i);
            items.add(new RewriteItem(json));
        }

        return items;
    }

}
