// Stand-in for the checkout engine's submit component (com.taobao.wireless.trade.mbuy.sdk.co.biz.AbstractComponent):
// fields {submitTitle, price, priceDesc}; the engine's currency symbol.
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

import java.util.List;

public class AbstractComponent extends Component {

    public AbstractComponent() {
    }

    public AbstractComponent(JSONObject data, TradeEngine engine) {
        super(data, engine);
    }

    public String getSubmitTitle() {
        return fields.getString("submitTitle");
    }

    public String getPrice() {
        return fields.getString("price");
    }

    public String getPriceDesc() {
        return fields.getString("priceDesc");
    }

    public String getCurrencySymbol() {
        return engine == null ? "\uffe5" : engine.getCurrencySymbol();
    }

    /** The payers who may pay for the buyer (fields "payers"); none unless the answer lists them. */
    public List<HelpShoppingPayer> getHelpShoppingPayers() {
        return fields.getJSONArray("payers") == null ? null : fields.getJSONArray("payers").toJavaList(HelpShoppingPayer.class);
    }
}
