// Stand-in for the checkout engine's InputComponent (com.taobao.wireless.trade.mbuy.sdk.co.basic.InputComponent): a text the buyer types: fields {title, placeholder, value, plugin, regex, errorMsg}.
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

public class InputComponent extends Component {

    public InputComponent(JSONObject data, TradeEngine engine) {
        super(data, engine);
    }

    public String getTitle() {
        return fields.getString("title");
    }

    public String getPlaceholder() {
        return fields.getString("placeholder");
    }

    public String getValue() {
        return fields.getString("value");
    }

    public void setValue(String value) {
        fields.put("value", value);
    }

    public InputComponentPlugin getPlugin() {
        return "contacts".equalsIgnoreCase(fields.getString("plugin")) ? InputComponentPlugin.CONTACTS : InputComponentPlugin.NONE;
    }

    /** Keeps the value as typed; null when it matches the field's pattern, else the field's message. */
    public String realTimeValidate(String value) {
        setValue(value);
        return validate();
    }

    @Override
    public String validate() {
        String regex = fields.getString("regex");
        String value = getValue() == null ? "" : getValue();
        return regex == null || value.matches(regex) ? null : fields.getString("errorMsg");
    }
}
