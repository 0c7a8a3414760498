/*
 * One property filter, holding its id, name, an int line value and an array of values, filled by
 * fastjson.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class PropItemBean implements Serializable {
    @JSONField(name ="valueList")
    public PropValueBean[] valueList;
    @JSONField(name ="line")
    public int line;
    /**
     * The JSON keys propName and propId map to the shorter fields name and id.
     */
    @JSONField(name ="propName")
    public String name;
    @JSONField(name ="propId")
    public long id;
}
