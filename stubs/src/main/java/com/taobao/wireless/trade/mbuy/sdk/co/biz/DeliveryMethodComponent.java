// Stand-in for the checkout engine's DeliveryMethodComponent (com.taobao.wireless.trade.mbuy.sdk.co.biz.DeliveryMethodComponent):
// how the order ships: a single choice among its options (fields {title, options: [{id, name, price}], selectedId, tip,
// serviceIcon, protocolShipIcon, datePicker: {...}}).
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectComponent;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

public class DeliveryMethodComponent extends SelectComponent<DeliveryMethodOption> {

    public DeliveryMethodComponent(JSONObject data, TradeEngine engine) {
        super(data, engine);
    }

    /** The ship-date row that the split rule puts after a delivery block: that block's data read again. */
    public DeliveryMethodComponent(Component component) {
        this(component.getData(), component.getEngine());
    }

    @Override
    protected Object parseItem(JSONObject json) {
        return new DeliveryMethodOption(json);
    }

    @Override
    protected String idOf(Object item) {
        return ((DeliveryMethodOption) item).getId();
    }

    public String getTip() {
        return fields.getString("tip");
    }

    public String getServiceIcon() {
        return fields.getString("serviceIcon");
    }

    public String getProtocolShipIcon() {
        return fields.getString("protocolShipIcon");
    }

    public boolean enableDatePicker() {
        return fields.getJSONObject("datePicker") != null;
    }

    public DeliveryDatePicker getDatePicker() {
        return enableDatePicker() ? new DeliveryDatePicker(fields.getJSONObject("datePicker"), this) : null;
    }
}
