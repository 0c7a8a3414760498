// Stand-in for the cart engine's submit data: an operation on some components is sent as {operate: {action: [keys]},
// data: {key: component}}, the components' current fields (cart id, count, SKU) included; data holds every line of the
// cart too, with its check as the page set it (the page keeps the checks, the server sums the checked lines).
package com.taobao.wireless.trade.mcart.sdk.engine;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.co.Component;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ActionType;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemComponent;

import java.util.List;

public class CartSubmitModule {

    public JSONObject generateAsyncRequestData(List<Component> components, ActionType actionType) {
        if (components == null || components.isEmpty() || actionType == null) {
            return null;
        }
        JSONArray keys = new JSONArray();
        JSONObject data = new JSONObject();
        CartEngineContext context = CartEngine.getInstance().getContext();
        for (Component component : context == null ? components : context.getIndex().values()) {
            if (component instanceof ItemComponent) {
                data.put(component.getKey(), component.getJson());
            }
        }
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
