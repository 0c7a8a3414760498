// Stand-in for the cart engine's submit data: an operation on some components is sent as {operate: {action: [keys]},
// data: {key: component}}, the components' current fields (cart id, count, SKU) included.
package com.taobao.wireless.trade.mcart.sdk.engine;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.co.Component;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ActionType;

import java.util.List;

public class CartSubmitModule {

    public JSONObject generateAsyncRequestData(List<Component> components, ActionType actionType) {
        if (components == null || components.isEmpty() || actionType == null) {
            return null;
        }
        JSONArray keys = new JSONArray();
        JSONObject data = new JSONObject();
        for (Component component : components) {
            if (component != null) {
                keys.add(component.getKey());
                data.put(component.getKey(), component.getJson());
            }
        }
        JSONObject operate = new JSONObject();
        operate.put(actionType.getDesc(), keys);
        JSONObject params = new JSONObject();
        params.put("operate", operate);
        params.put("data", data);
        return params;
    }
}
