// Stand-in for the checkout engine's CTSecDeliverySelectOption (com.taobao.wireless.trade.mbuy.sdk.co.basic, in no
// part): one delivery option of a CTSecDeliveryComponent, read from its JSON ({id, ...}).
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONObject;

public class CTSecDeliverySelectOption {

    private final JSONObject data;

    public CTSecDeliverySelectOption(JSONObject data) {
        this.data = data;
    }

    public String getId() {
        return data.getString("id");
    }
}
