// Stand-in for the checkout engine's TableSlot (com.taobao.wireless.trade.mbuy.sdk.co.basic.TableSlot): one cell of a table {value, css}.
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONObject;

public class TableSlot {

    private final JSONObject data;

    public TableSlot(JSONObject data) {
        this.data = data == null ? new JSONObject() : data;
    }

    public String getValue() {
        return data.getString("value");
    }

    public TextStyle2 getTextStyle() {
        return data.getJSONObject("css") == null ? null : new TextStyle2(data.getJSONObject("css"));
    }
}
