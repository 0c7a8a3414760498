/*
 * Holds a fastjson-mapped anchor: a description text plus horizontal and vertical integer
 * positions.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.beans;

import com.alibaba.fastjson.annotation.JSONField;

public class FunnySearchAnchor {
    @JSONField(name = "desc")
    public String desc;

    @JSONField(name = "horizontalPos")
    public int horizontalPos;
    @JSONField(name = "verticalPos")
    public int verticalPos;
}
