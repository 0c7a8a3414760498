/*
 * Pairs one item id with its property values, kept as an untyped fastjson JSONObject rather than
 * typed fields.
 */
package com.tmall.wireless.module.search.xbiz.contrast.model;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class CItemProp implements Serializable{
    @JSONField(name="itemId")
    public String itemId;
    @JSONField(name="propValue")
    public JSONObject propValue;

}
