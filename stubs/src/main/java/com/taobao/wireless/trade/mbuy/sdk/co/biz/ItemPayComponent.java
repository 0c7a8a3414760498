// Stand-in for the checkout engine's ItemPayComponent (com.taobao.wireless.trade.mbuy.sdk.co.biz.ItemPayComponent): a line's payment: fields {price, afterPromotionPrice, quantity, weight, descType}.
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectableComponent;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

import java.util.List;

public class ItemPayComponent extends Component {

    public ItemPayComponent(JSONObject data, TradeEngine engine) {
        super(data, engine);
    }

    public String getPrice() {
        return fields.getString("price");
    }

    public String getAfterPromotionPrice() {
        return fields.getString("afterPromotionPrice");
    }

    public String getQuantity() {
        return fields.getString("quantity");
    }

    public String getWeight() {
        return fields.getString("weight");
    }

    public String getDescType() {
        return fields.getString("descType");
    }

    public String getCurrencySymbol() {
        return engine == null ? "\uffe5" : engine.getCurrencySymbol();
    }
}
