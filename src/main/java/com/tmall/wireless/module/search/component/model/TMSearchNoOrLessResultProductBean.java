/*
 * Fastjson bean for one product, mapping item_id onto id next to image and link strings.
 */
package com.tmall.wireless.module.search.component.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class TMSearchNoOrLessResultProductBean implements Serializable {
    /**
     * Primitive long, so an absent item_id reads as 0.
     */
    @JSONField(name = "item_id")
    public long id;

    @JSONField(name = "img")
    public String img;


    @JSONField(name = "url")
    public String url;
}
