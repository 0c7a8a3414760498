// Stand-in for the checkout engine's CouponOption (com.taobao.wireless.trade.mbuy.sdk.co.biz.CouponOption): a coupon that the order may use.
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;

public class CouponOption {

    protected final JSONObject data;

    public CouponOption(JSONObject data) {
        this.data = data == null ? new JSONObject() : data;
    }

    public String getId() {
        return data.getString("id");
    }

    public String getIcon() {
        return data.getString("icon");
    }

    public String getStoreName() {
        return data.getString("storeName");
    }

    public String getType() {
        return data.getString("type");
    }

    public String getValue() {
        return data.getString("value");
    }
}
