/*
 * Wraps one rule JSON object. It copies the filter, mapping, locator, type, style, actions and
 * children into public fields and keeps the whole object as root.
 */
package com.taobao.android.detail.sdk.model.template;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.utils.DataUtils;

import java.io.Serializable;
import java.util.List;

public class RuleModel implements Serializable {

    public RuleModel(JSONObject ruleJson) {
        this.root = ruleJson;
        this.filter = ruleJson.getString("filter");
        // Mapping is read from "payload" and falls back to "model" when payload is missing or
        // empty, so {"model":"m1"} gives mapping "m1".
        this.mapping = ruleJson.getString("payload");
        if (TextUtils.isEmpty(this.mapping)) {
            this.mapping = ruleJson.getString("model");
        }
        this.locatorId = ruleJson.getString("locatorId");
        this.type = ruleJson.getString("type");
        this.actions = convertActions(ruleJson.getJSONArray("actions"));
        this.style = DataUtils.nullToEmpty(ruleJson.getString("style"));
        // Children stay as a raw JSONArray and are not converted into RuleModels here.
        this.children = ruleJson.getJSONArray("children");
    }

    /**
     * Each entry in the actions array is turned into a String by a plain cast in
     * RuleActionConverter.
     */
    private List<String> convertActions(JSONArray actionJsons) {
        return DataUtils.convertJSONArray(actionJsons, new RuleActionConverter(this));
    }

    public List<String> actions;
    public String filter;
    public String locatorId;
    public String mapping;
    public JSONObject root;
    public String style;
    public String type;
    public JSONArray children;
}
