// Stand-in for the checkout engine's OrderInfoComponent (com.taobao.wireless.trade.mbuy.sdk.co.biz.OrderInfoComponent): a shop's heading: fields {title}.
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectableComponent;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

import java.util.List;

public class OrderInfoComponent extends Component {

    public OrderInfoComponent(JSONObject data, TradeEngine engine) {
        super(data, engine);
    }

    public String getTitle() {
        return fields.getString("title");
    }
}
