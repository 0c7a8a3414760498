// Stand-in for the checkout engine's ServiceAddressComponent (com.taobao.wireless.trade.mbuy.sdk.co.biz.ServiceAddressComponent): the service address block: fields {options: [address], selectedId}.
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectableComponent;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

import java.util.List;

public class ServiceAddressComponent extends SelectableComponent<ServiceAddressOption> {

    public ServiceAddressComponent(JSONObject data, TradeEngine engine) {
        super(data, engine);
    }

    @Override
    protected String toKey(ServiceAddressOption option) {
        return option.getId();
    }

    @Override
    protected ServiceAddressOption parseOption(JSONObject json) {
        return new ServiceAddressOption(json);
    }
}
