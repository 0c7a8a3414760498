/*
 * Fastjson binds each of the six string fields to the same-named key in the hot query model's
 * atmosConfig object; values stay raw strings.
 */
package com.tmall.wireless.module.search.xbiz.input.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class HotqueryAtmosConfigBean implements Serializable {
    @JSONField(name = "queryBg")
    public String queryBg;
    @JSONField(name = "queryFg")
    public String queryFg;
    @JSONField(name = "queryBorder")
    public String queryBorder;
    @JSONField(name = "titleText")
    public String titleText;
    @JSONField(name = "titlePic")
    public String titlePic;
    @JSONField(name = "titleColor")
    public String titleColor;
}
