// Stand-in for the checkout engine's InstallationAddressComponent (com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallationAddressComponent): the installation address block, a service address block with
// fields {state: {desc}} beside the service address block's.
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectableComponent;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

import com.taobao.wireless.trade.mbuy.sdk.co.misc.ServiceAddressState;


public class InstallationAddressComponent extends ServiceAddressComponent {

    public InstallationAddressComponent(JSONObject data, TradeEngine engine) {
        super(data, engine);
    }

    @Override
    protected ServiceAddressOption parseOption(JSONObject json) {
        return new InstallationAddressOption(json);
    }

    public ServiceAddressState getState() {
        return fields.getJSONObject("state") == null ? null : new ServiceAddressState(fields.getJSONObject("state"));
    }
}
