/*
 * Holds one template action as a key, a type and its params, keeping the params both as raw JSON
 * text and as a parsed JSONObject.
 */
package com.taobao.android.detail.sdk.model.template;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class ActionModel implements Serializable {


    /**
     * Re-parses rawParams into a new params object instead of reusing the source's object. A null
     * source leaves every field unset.
     */
    public ActionModel(ActionModel actionModel) {
        if (actionModel != null) {
            this.key = actionModel.key;
            this.type = actionModel.type;
            this.rawParams = actionModel.rawParams;
            this.params = JSONObject.parseObject(actionModel.rawParams);
        }
    }

    /**
     * The actionJson argument must be non-null. Type falls back to key when it is missing or
     * empty, so {"key":"open"} gives type "open".
     */
    public ActionModel(JSONObject actionJson) {
        this.key = actionJson.getString("key");
        this.type = actionJson.getString("type");
        if (TextUtils.isEmpty(this.type)) {
            this.type = this.key;
        }
        this.rawParams = actionJson.getString("params");
        this.params = actionJson.getJSONObject("params");
    }

    @Deprecated
    public String key;
    public JSONObject params;
    public String type;
    protected String rawParams;
}
