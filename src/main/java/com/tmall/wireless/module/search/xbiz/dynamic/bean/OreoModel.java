/*
 * Holds one cell's Oreo settings parsed by fastjson: ratio and height, which OreoCell turns into a
 * pixel height, plus module name and data.
 */
package com.tmall.wireless.module.search.xbiz.dynamic.bean;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class OreoModel implements Serializable {
    @JSONField(name = "height")
    public int height;
    @JSONField(name = "ratio")
    public float ratio;
    @JSONField(name = "moduleName")
    public String moduleName;
    @JSONField(name = "data")
    public JSONObject data;
}
