/*
 * Plain fastjson-mapped model for one promotion entry. The JSON keys are all lowercase, so
 * "backgroundcolor" and "fontcolor" map to the camel-case fields backgroundColor and fontColor.
 */
package com.tmall.wireless.module.search.component.model;

import com.alibaba.fastjson.annotation.JSONField;

public class PromotionModel {
    @JSONField(name = "type")
    public int type;

    @JSONField(name = "text")
    public String text;

    /**
     * The JSONField name carries the lowercase key, and the Java field keeps camel case.
     */
    @JSONField(name = "backgroundcolor")
    public String backgroundColor;

    @JSONField(name = "fontcolor")
    public String fontColor;

    @JSONField(name = "icon")
    public String icon;

    @JSONField(name = "rn")
    public String rn;

    @JSONField(name = "url")
    public String url;

    @JSONField(name = "status")
    public int status;

    @JSONField(name = "lefttip")
    public String lefttip;

    @JSONField(name = "righttip")
    public String righttip;

    @JSONField(name = "switchname")
    public String switchname;

    @JSONField(name = "combo")
    public String combo;

    @JSONField(name = "btntext")
    public String btntext;

    @JSONField(name = "btnbordercolor")
    public String btnbordercolor;

    @JSONField(name = "btnfontcolor")
    public String btnfontcolor;

    public int msgId;
}
