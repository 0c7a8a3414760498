// Stand-in for the detail SDK's ShowSkuEvent (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.event.sku;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.trade.event.Event;

public class ShowSkuEvent implements Event {
    public String buyBtnBg;
    public String cartBtnBg;
    public String confirmBtnBg;
    public JSONObject skuBottomBarStyleDTO;
    @Override
    public int getEventId() {
        return 20401;
    }

    @Override
    public Object getParam() {
        return null;
    }
}
