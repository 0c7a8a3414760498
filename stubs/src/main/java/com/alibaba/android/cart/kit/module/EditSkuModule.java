// Stand-in for the cart kit's SKU change module (com.alibaba.android.cart.kit.module.EditSkuModule): sends a line's new
// SKU to mtop.trade.updateBag.
package com.alibaba.android.cart.kit.module;

import com.alibaba.android.cart.kit.core.AbsCartModule;
import com.alibaba.android.cart.kit.core.BaseCartCore;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.co.Component;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ActionType;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CartItem;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngine;

import java.util.Collections;

public class EditSkuModule extends AbsCartModule {

    public static final int REQUEST_TYPE_UPDATE_SKU = 703;

    public EditSkuModule(BaseCartCore<?, ?> engine, CartTradeModuleListener listener) {
        super(engine, listener);
    }

    public void request(CartItem item, String skuId) {
        item.getFields().put("skuId", skuId);
        JSONObject p = CartEngine.getInstance(mEngine.getCartFrom()).getSubmitModule()
                .generateAsyncRequestData(Collections.<Component>singletonList(item), ActionType.UPDATE_SKU);
        JSONObject data = new JSONObject();
        data.put("p", p.toJSONString());
        send("mtop.trade.updateBag", "3.1", data, REQUEST_TYPE_UPDATE_SKU, true);
    }
}
