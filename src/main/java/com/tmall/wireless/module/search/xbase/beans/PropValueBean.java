/*
 * One selectable property value, with its name, string value and selection flag.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class PropValueBean implements Serializable {
    @JSONField(name ="selected")
    public boolean isSelected;
    @JSONField(name ="name")
    public String name;
    @JSONField(name ="value")
    public String value;
    /**
     * pid has no annotation and starts at -1, which stays unless the JSON has a pid key or code
     * sets it.
     */
    public long pid = -1;
}
