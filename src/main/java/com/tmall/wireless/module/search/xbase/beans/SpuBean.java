/*
 * Holds a suggested product's title, brand, price and tag, each bound to the key of the same name.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class SpuBean implements Serializable {

    @JSONField(name = "title")
    public String title;
    @JSONField(name = "brand")
    public String brand;
    /**
     * Price is an int, so fastjson must convert the JSON value to a whole number.
     */
    @JSONField(name = "price")
    public int price;
    @JSONField(name = "tag")
    public String tag;
}
