/*
 * Serializable bean for one filter group. Each public field is bound to a JSON key by its
 * annotation, and nodes holds the group's option items as CspuSubItem objects.
 */
package com.tmall.wireless.module.search.xbiz.result.cspufilter.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class CspuItem implements Serializable{
    @JSONField(name = "argValue")
    public String value;
    @JSONField(name = "displayName")
    public String name;
    @JSONField(name = "selected")
    public boolean isSelected;
    @JSONField(name = "argName")
    public String argName;
    @JSONField(name = "argNameBak")
    public String argNameBak;
    @JSONField(name = "nodes")
    public List<CspuSubItem> nodes;
    @JSONField(name = "selected")
    public boolean selected;
    @JSONField(name = "title")
    public String title;
}
