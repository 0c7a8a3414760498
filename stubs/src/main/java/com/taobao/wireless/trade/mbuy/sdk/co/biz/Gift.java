// Stand-in for the checkout engine's Gift (com.taobao.wireless.trade.mbuy.sdk.co.biz.Gift): one gift of a gift component:
// {id, title, pic, quantity, valid, selected}; the pick is written back to "selected", which the submit data sends.
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;

public class Gift {

    private final JSONObject data;

    public Gift(JSONObject data) {
        this.data = data == null ? new JSONObject() : data;
    }

    public String getTitle() {
        return data.getString("title");
    }

    public String getPictureUrl() {
        return data.getString("pic");
    }

    public int getQuantity() {
        return data.getIntValue("quantity");
    }

    public String getCurrencySymbol() {
        String symbol = data.getString("currencySymbol");
        return symbol == null ? "¥" : symbol;
    }

    public boolean isValid() {
        return !data.containsKey("valid") || data.getBooleanValue("valid");
    }

    public boolean isSelected() {
        return data.getBooleanValue("selected");
    }

    public void setSelected(boolean selected) {
        data.put("selected", selected);
    }
}
