/*
 * JSON bean carrying a coupon's message, link, price gap and button text, each bound by an
 * explicit fastjson name.
 */
package com.tmall.wireless.module.search.xbiz.supermarket.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class CouponShowInfo {
    @JSONField(name = "msg")
    public String msg;
    @JSONField(name = "url")
    public String url;
    @JSONField(name = "gapPrice")
    public String gapPrice;
    @JSONField(name = "buttonMsg")
    public String buttonMsg;

}
