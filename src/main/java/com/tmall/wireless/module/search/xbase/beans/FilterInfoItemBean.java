/*
 * Holds one selectable filter option parsed from JSON: the filter key and value, a label to show
 * and a text color.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class FilterInfoItemBean implements Serializable {

    /**
     * The JSON key "selected" fills isSelected; an absent key means false.
     */
    @JSONField(name = "selected")
    public boolean isSelected;

    @JSONField(name = "filterName")
    public String filterName;

    @JSONField(name = "filterValue")
    public String filterValue;

    @JSONField(name = "displayName")
    public String displayName;

    @JSONField(name = "textColor")
    public String textColor;
}
