/*
 * Carries a product's label text and its horizontal and vertical position, read by fastjson from
 * the JSON keys desc, horizontalPos and verticalPos.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.beans;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class FunnySearchAnchorBean implements Serializable {

    @JSONField(name = "desc")
    public String desc;

    @JSONField(name = "horizontalPos")
    public int horizontalPos;

    @JSONField(name = "verticalPos")
    public int verticalPos;

    public FunnySearchAnchorBean() {
    }
}
