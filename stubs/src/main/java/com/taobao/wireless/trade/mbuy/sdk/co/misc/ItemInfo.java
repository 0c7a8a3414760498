// Stand-in for the checkout engine's ItemInfo (com.taobao.wireless.trade.mbuy.sdk.co.misc.ItemInfo): an item that an installation address serves or not.
package com.taobao.wireless.trade.mbuy.sdk.co.misc;

import com.alibaba.fastjson.JSONObject;

public class ItemInfo {

    protected final JSONObject data;

    public ItemInfo(JSONObject data) {
        this.data = data == null ? new JSONObject() : data;
    }

    public String getId() {
        return data.getString("itemId");
    }

    public String getTitle() {
        return data.getString("title");
    }

    public String getPic() {
        return data.getString("pic");
    }
}
