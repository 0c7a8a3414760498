/*
 * Serializable header of a filter module: its argument names, value, label, selection flag, image
 * and the moduleType key that picks the panel layout.
 */
package com.tmall.wireless.module.search.xbiz.result.cspufilter.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class ModuleNode implements Serializable{
    @JSONField(name = "argName")
    public String argName;
    @JSONField(name = "argNameBak")
    public String argNameBak;
    @JSONField(name = "argValue")
    public String argValue;
    @JSONField(name = "displayName")
    public String displayName;
    @JSONField(name = "selected")
    public boolean selected;
    @JSONField(name = "imageUrl")
    public String image;
    /**
     * CspuFilterController maps "types", "price", "common" and "service" to its panel types. Any
     * other value, or an empty one, counts as UNKNOWN.
     */
    @JSONField(name = "moduleType")
    public String moduleType;
}
