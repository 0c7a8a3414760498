/*
 * One property index entry: a string key paired with a string value, each serialized under its own
 * name.
 */
package com.tmall.wireless.module.search.xbiz.contrast.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class CPropIndex implements Serializable{
    @JSONField(name="key")
    public String key;
    @JSONField(name="value")
    public String value;
}
