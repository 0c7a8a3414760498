// Stand-in for the checkout engine's AddressOption (com.taobao.wireless.trade.mbuy.sdk.co.biz.AddressOption): one of the buyer's addresses in the address block.
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;

public class AddressOption {

    protected final JSONObject data;

    public AddressOption(JSONObject data) {
        this.data = data == null ? new JSONObject() : data;
    }

    public String getId() {
        return data.getString("deliveryAddressId");
    }

    public String getFullName() {
        return data.getString("fullName");
    }

    public String getMobile() {
        return data.getString("mobile");
    }

    public String getCountryName() {
        return data.getString("countryName");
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

    public String getTownName() {
        return data.getString("townName");
    }

    public String getAddressDetail() {
        return data.getString("addressDetail");
    }

    public String getAgencyReceiveDesc() {
        return data.getString("agencyReceiveDesc");
    }

    public boolean isEnableStation() {
        return data.getBooleanValue("enableStation");
    }
}
