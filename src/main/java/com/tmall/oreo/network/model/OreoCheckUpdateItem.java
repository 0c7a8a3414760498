/*
 * Holds one module's name and last modification time, with fastjson field names matching the JSON
 * keys.
 */
package com.tmall.oreo.network.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class OreoCheckUpdateItem implements Serializable {
    @JSONField(name = "lastModifyTime")
    public long lastModifyTime;
    @JSONField(name = "moduleName")
    public String moduleName;
}
