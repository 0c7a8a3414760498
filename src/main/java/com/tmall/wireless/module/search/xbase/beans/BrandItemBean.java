/*
 * Maps one brand record from JSON through fastjson annotations.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 品牌信息
 */
public class BrandItemBean implements Serializable {


    @JSONField(name = "brandId")
    public long brandId;

    @JSONField(name = "brandName")
    public String brandName;

    @JSONField(name = "logo")
    public String logo;

    /**
     * The field name differs from its key: the JSON key "selected" fills isSelected, which stays
     * false when the key is absent.
     */
    @JSONField(name = "selected")
    public boolean isSelected;
}
