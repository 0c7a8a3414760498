// Stand-in for the checkout engine's OptionListComponent (com.taobao.wireless.trade.mbuy.sdk.co.basic.OptionListComponent): a choice among options of type E.
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

public abstract class OptionListComponent<E> extends SelectableComponent<E> {

    public OptionListComponent(JSONObject data, TradeEngine engine) {
        super(data, engine);
    }
}
