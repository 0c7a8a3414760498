// Stand-in for the checkout engine's ItemListComponent (com.taobao.wireless.trade.mbuy.sdk.co.biz.ItemListComponent): a list of items (an installment plan's lines).
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectableComponent;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

import java.util.List;

public class ItemListComponent extends Component {

    public ItemListComponent(JSONObject data, TradeEngine engine) {
        super(data, engine);
    }
}
