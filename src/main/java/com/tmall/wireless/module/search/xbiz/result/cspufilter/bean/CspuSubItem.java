/*
 * Serializable bean that fastjson maps to and from JSON keys with the same names as its fields; it
 * holds one sub-item's percent, description, argument value, display name, selected flag and start
 * and end prices as strings.
 */
package com.tmall.wireless.module.search.xbiz.result.cspufilter.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class CspuSubItem implements Serializable {
    /**
     * Starts as an empty string rather than null, as percentText does, so these two are serialized
     * even when unset, while the other string fields stay null.
     */
    @JSONField(name = "percent")
    public String percent = "";
    @JSONField(name = "desc")
    public String desc;
    @JSONField(name = "percentText")
    public String percentText = "";

    @JSONField(name = "argValue")
    public String argValue;

    @JSONField(name = "displayName")
    public String displayName;

    @JSONField(name = "selected")
    public boolean selected;

    @JSONField(name = "startPrice")
    public String startPrice;

    @JSONField(name = "endPrice")
    public String endPrice;

}
