/*
 * Item summary for a shop listing that fastjson fills from JSON.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class ShopItemInfoBean implements Serializable {
    /**
     * Every field here is a String, including the prices, the sold count and the item id, so
     * numeric use needs parsing.
     */
    @JSONField(name ="wmPrice")
    public String wmPrice;
    /**
     * The JSON keys picPath, monthSold, location and itemId map to the shorter fields img, sold,
     * loc and id.
     */
    @JSONField(name ="picPath")
    public String img;
    @JSONField(name ="price")
    public String price;
    @JSONField(name ="monthSold")
    public String sold;
    @JSONField(name ="location")
    public String loc;
    @JSONField(name ="itemId")
    public String id;
    @JSONField(name ="title")
    public String title;
}
