// Stand-in for the checkout engine's ServiceAddressState (com.taobao.wireless.trade.mbuy.sdk.co.misc.ServiceAddressState):
// whether the chosen service address can be served {desc}.
package com.taobao.wireless.trade.mbuy.sdk.co.misc;

import com.alibaba.fastjson.JSONObject;

public class ServiceAddressState {

    private final JSONObject data;

    public ServiceAddressState(JSONObject data) {
        this.data = data;
    }

    public String getDesc() {
        return data.getString("desc");
    }
}
