/*
 * Holds one selectable SKU value with an int id, a name and a selection flag.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class SkuSubDetailBean implements Serializable {
    @JSONField(name = "id")
    public int id;

    @JSONField(name = "name")
    public String name;

    /**
     * Mapped from the snake_case key is_selected.
     */
    @JSONField(name = "is_selected")
    public boolean is_selected;
}
