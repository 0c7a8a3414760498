/*
 * Fastjson bean for one brand, mapping the snake_case keys brand_id and brand_name onto id and
 * name, plus logo.
 */
package com.tmall.wireless.module.search.component.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class TMSearchNoOrLessResultBrandBean implements Serializable {
    /**
     * Primitive long, so a missing brand_id leaves 0.
     */
    @JSONField(name = "brand_id")
    public long id;

    @JSONField(name = "logo")
    public String logo;

    @JSONField(name = "brand_name")
    public String name;
}
