// Stand-in for the checkout engine's MultiFieldComponent (com.taobao.wireless.trade.mbuy.sdk.co.basic, in no part): a
// component holding up to four values (fields "firstValue" ... "fourthValue"), which its held rollback restores.
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

public class MultiFieldComponent extends Component {

    public MultiFieldComponent(JSONObject data, TradeEngine engine) {
        super(data, engine);
    }

    public void setFirstValue(String value) {
        fields.put("firstValue", value);
    }

    public void setSecondValue(String value) {
        fields.put("secondValue", value);
    }

    public void setThirdValue(String value) {
        fields.put("thirdValue", value);
    }

    public void setFourthValue(String value) {
        fields.put("fourthValue", value);
    }
}
