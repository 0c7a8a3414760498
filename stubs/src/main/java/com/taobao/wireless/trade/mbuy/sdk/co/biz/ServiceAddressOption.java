// Stand-in for the checkout engine's ServiceAddressOption (com.taobao.wireless.trade.mbuy.sdk.co.biz.ServiceAddressOption): a service address.
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;

public class ServiceAddressOption {

    protected final JSONObject data;

    public ServiceAddressOption(JSONObject data) {
        this.data = data == null ? new JSONObject() : data;
    }

    public String getId() {
        return data.getString("id");
    }

    public String getFullName() {
        return data.getString("fullName");
    }

    public String getMobile() {
        return data.getString("mobile");
    }

    public String getFullAddress() {
        return data.getString("fullAddress");
    }

    public boolean isDefaultAddress() {
        return data.getBooleanValue("defaultAddress");
    }

    public boolean isUsable() {
        return data.getBooleanValue("usable");
    }

    public String getProvinceName() {
        return data.getString("provinceName");
    }

    public String getCityName() {
        return data.getString("cityName");
    }

    public String getAreaName() {
        return data.getString("areaName");
    }

    public String getAddressDetail() {
        return data.getString("addressDetail");
    }
}
