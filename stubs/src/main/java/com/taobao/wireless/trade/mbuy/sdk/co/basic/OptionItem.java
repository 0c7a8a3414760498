// Stand-in for the checkout engine's OptionItem (com.taobao.wireless.trade.mbuy.sdk.co.basic.OptionItem): an option {id, name, price, memo}.
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONObject;

public class OptionItem {

    protected final JSONObject data;

    public OptionItem(JSONObject data) {
        this.data = data == null ? new JSONObject() : data;
    }

    public String getId() {
        return data.getString("id");
    }

    public String getName() {
        return data.getString("name");
    }

    public String getPrice() {
        return data.getString("price");
    }

    public String getMemo() {
        return data.getString("memo");
    }

    public void setMemo(String memo) {
        data.put("memo", memo);
    }
}
