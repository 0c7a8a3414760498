/*
 * Carries the coupon prompt that fastjson reads from the couDanShow key: button text, gap price,
 * message and target url.
 */
package com.tmall.wireless.module.search.xbiz.supermarket.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class CouponShow {
    @JSONField(name = "buttonMsg")
    public String buttonMsg;
    @JSONField(name = "gapPrice")
    public String gapPrice;
    @JSONField(name = "msg")
    public String msg;
    @JSONField(name = "url")
    public String url;
}
