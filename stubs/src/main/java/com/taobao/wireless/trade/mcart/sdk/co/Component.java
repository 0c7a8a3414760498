// Stand-in for the cart engine's component (com.taobao.wireless.trade.mcart.sdk.co.Component): one block of the
// cart answer ({tag, type, id, fields}); its members stand in CartComponent, the newer SDK's name.
package com.taobao.wireless.trade.mcart.sdk.co;

import com.alibaba.fastjson.JSONObject;

public class Component extends CartComponent {

    public Component() {
        this(new JSONObject());
    }

    public Component(JSONObject data) {
        super(data);
    }
}
