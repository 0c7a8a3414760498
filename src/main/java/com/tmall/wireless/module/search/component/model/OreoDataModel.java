/*
 * Serializable holder for one module entry, with fastjson field names matching the JSON keys.
 * OreoDataModel_JsonLubeParser fills it from org.json.
 */
package com.tmall.wireless.module.search.component.model;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class OreoDataModel implements Serializable {
    @JSONField(name = "data")
    public JSONObject data;
    @JSONField(name = "globalData")
    public JSONObject globalData;
    @JSONField(name = "moduleName")
    public String moduleName;
    @JSONField(name = "height")
    public int height;
    @JSONField(name = "moduleContent")
    public String moduleContent;
    public int position;
}
