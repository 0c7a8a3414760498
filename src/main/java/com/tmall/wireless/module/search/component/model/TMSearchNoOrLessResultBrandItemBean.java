/*
 * Groups one brand with its product beans, forming each entry of the relBrands list.
 */
package com.tmall.wireless.module.search.component.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class TMSearchNoOrLessResultBrandItemBean implements Serializable {
    @JSONField(name = "brand")
    public TMSearchNoOrLessResultBrandBean brand;
    
    /**
     * Stays null when the JSON has no "products" key.
     */
    @JSONField(name = "products")
    public List<TMSearchNoOrLessResultProductBean> products;
}
