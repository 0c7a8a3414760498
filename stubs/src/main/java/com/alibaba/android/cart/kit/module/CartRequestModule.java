// Stand-in for the cart kit's change module (com.alibaba.android.cart.kit.module.CartRequestModule): sends the engine's
// submit data for some lines to mtop.trade.updateBag (701: their counts, 702: delete them, 707: delete invalid ones);
// the answer is the whole cart as it is then.
package com.alibaba.android.cart.kit.module;

import com.alibaba.android.cart.kit.core.AbsCartModule;
import com.alibaba.android.cart.kit.core.BaseCartCore;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.co.Component;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ActionType;
import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngine;

import java.util.ArrayList;
import java.util.List;

public class CartRequestModule extends AbsCartModule {

    public static final int REQUEST_TYPE_UPDATE_QUANTITY = 701;
    public static final int REQUEST_TYPE_DELETE = 702;
    public static final int REQUEST_TYPE_DELETE_INVALID = 707;

    private final int requestType;

    public CartRequestModule(BaseCartCore<?, ?> engine, int requestType, CartTradeModuleListener listener) {
        super(engine, listener);
        this.requestType = requestType;
    }

    public void request(List<? extends CartComponent> items) {
        ActionType action = requestType == REQUEST_TYPE_UPDATE_QUANTITY ? ActionType.UPDATE_QUANTITY
                : requestType == REQUEST_TYPE_DELETE_INVALID ? ActionType.DELETE_INVALID : ActionType.DELETE;
        List<Component> components = new ArrayList<Component>();
        for (CartComponent item : items) {
            if (item instanceof Component) {
                components.add((Component) item);
            }
        }
        JSONObject p = CartEngine.getInstance(mEngine.getCartFrom()).getSubmitModule().generateAsyncRequestData(components, action);
        if (p == null) {
            return;
        }
        JSONObject data = new JSONObject();
        data.put("p", p.toJSONString());
        data.put("cartFrom", mEngine.getCartFrom().getValue());
        send("mtop.trade.updateBag", "3.1", data, requestType, true);
    }
}
