// Stand-in for the checkout engine's OptionComponent (com.taobao.wireless.trade.mbuy.sdk.co.basic.OptionComponent): a service option to tick: fields {name, text, value, checked, disable}.
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

public class OptionComponent extends Component {

    public OptionComponent(JSONObject data, TradeEngine engine) {
        super(data, engine);
    }

    public String getName() {
        return fields.getString("name");
    }

    public String getText() {
        return fields.getString("text");
    }

    public String getValue() {
        return fields.getString("value");
    }

    public boolean isChecked() {
        return fields.getBooleanValue("checked");
    }

    public boolean isDisable() {
        return fields.getBooleanValue("disable");
    }

    public String getCurrencySymbol() {
        return engine == null ? "\uffe5" : engine.getCurrencySymbol();
    }
}
