/*
 * A shop type filter option with a display name, an int value and a selection flag, read by
 * fastjson.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class ShopType implements Serializable {
    @JSONField(name ="selected")
    public boolean isSelected;
    @JSONField(name ="value")
    public int value;
    @JSONField(name ="name")
    public String name;
}
