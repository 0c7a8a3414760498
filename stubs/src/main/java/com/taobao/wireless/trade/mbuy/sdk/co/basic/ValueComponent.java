// Stand-in for the checkout engine's ValueComponent (com.taobao.wireless.trade.mbuy.sdk.co.basic, in no part): a
// component holding one value (fields "value"), which its held rollback clears.
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

public class ValueComponent extends Component {

    public ValueComponent(JSONObject data, TradeEngine engine) {
        super(data, engine);
    }

    public void setValue(String value) {
        fields.put("value", value);
    }
}
