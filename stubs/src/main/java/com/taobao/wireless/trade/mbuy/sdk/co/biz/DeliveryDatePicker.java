// Stand-in for the checkout engine's DeliveryDatePicker (com.taobao.wireless.trade.mbuy.sdk.co.biz.DeliveryDatePicker): the delivery date choice of a delivery method.
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;

public class DeliveryDatePicker {

    protected final JSONObject data;

    public DeliveryDatePicker(JSONObject data) {
        this.data = data == null ? new JSONObject() : data;
    }

    public String getSelectedTimeText() {
        return data.getString("selectedTimeText");
    }

    public boolean isAvailableCapacity() {
        return data.getBooleanValue("availableCapacity");
    }

    public boolean isEnableCancel() {
        return data.getBooleanValue("enableCancel");
    }
}
