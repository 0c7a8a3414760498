// Stand-in for the cart engine's cart line (com.taobao.wireless.trade.mcart.sdk.co.biz.ItemComponent); its members
// stand in CartItem, the newer SDK's name.
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;

public class ItemComponent extends CartItem {

    public ItemComponent(JSONObject data) {
        super(data);
    }
}
