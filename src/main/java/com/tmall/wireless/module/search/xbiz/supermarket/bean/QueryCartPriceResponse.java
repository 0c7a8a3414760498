/*
 * Payload of a cart price reply, with a coupon prompt read from couDanShow into coudanShow, a cart
 * summary under model, and a success flag.
 */
package com.tmall.wireless.module.search.xbiz.supermarket.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class QueryCartPriceResponse implements Serializable {
    @JSONField(name = "couDanShow")
    public CouponShow coudanShow;
    @JSONField(name = "model")
    public CartModel model;
    @JSONField(name = "success")
    public boolean success;
}
