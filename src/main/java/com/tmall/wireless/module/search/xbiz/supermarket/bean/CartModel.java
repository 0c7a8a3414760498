/*
 * Holds the cart summary that fastjson fills from the num, postFree and price keys of a
 * price-query reply.
 */
package com.tmall.wireless.module.search.xbiz.supermarket.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class CartModel {
    @JSONField(name = "num")
    public int num;
    @JSONField(name = "postFree")
    public boolean postFree;
    @JSONField(name = "price")
    public String price;
}
