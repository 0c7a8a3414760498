/*
 * Fastjson bean for a text button, mapping lowercase JSON keys such as fontcolor and
 * backgroundcolor onto camelCase fields.
 */
package com.tmall.wireless.module.search.component.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class TextButtonBean implements Serializable {
    /**
     * Position and type are primitive ints, so absent keys read as 0.
     */
    @JSONField(name = "position")
    public int position;

    @JSONField(name = "text")
    public String text;

    @JSONField(name = "type")
    public int type;

    @JSONField(name = "url")
    public String url;
    
    /**
     * Colour values are stored as raw strings and are not parsed in this class.
     */
    @JSONField(name = "fontcolor")
    public String fontColor;

    @JSONField(name = "backgroundcolor")
    public String backgroundColor;

    @JSONField(name = "icon")
    public String icon;

    @JSONField(name = "combo")
    public String combo;

    @JSONField(name = "rn")
    public String rn;

    @JSONField(name = "tip")
    public String tip;
}
