/*
 * Holds one sub-tab as fastjson maps it from the annotated JSON keys, covering position, request
 * parameter, image, font, names, selection and type.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.fastjson.annotation.JSONField;

public class ActiveTabBeanSub {
    @JSONField(name="tabPos")
    public int    tabPos;
    @JSONField(name="param")
    public String param;
    @JSONField(name="image")
    public String image;
    /**
     * These defaults of -1 and "-1" remain when the JSON omits the key.
     */
    @JSONField(name="fontSize")
    public int fontSize = -1;
    @JSONField(name="fontColor")
    public String fontColor = "-1";    // 文字颜色
    @JSONField(name="tabName")
    public String tabName;
    @JSONField(name="selected")
    public boolean selected;
    @JSONField(name="headName")
    public String headName;
    @JSONField(name="type")
    public String type;
}
