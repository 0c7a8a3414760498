// Stand-in for the checkout engine's InstallationAddressComponent (com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallationAddressComponent): the installation address block, a service address block with
// fields {state: {desc}, tips, supportedItems, unsupportedItems}.
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectableComponent;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

import com.taobao.wireless.trade.mbuy.sdk.co.misc.ItemInfo;
import com.taobao.wireless.trade.mbuy.sdk.co.misc.ServiceAddressState;

import java.util.List;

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

    public String getTips() {
        return fields.getString("tips");
    }

    public List<ItemInfo> getSupportedItems() {
        return items("supportedItems");
    }

    public List<ItemInfo> getUnsupportedItems() {
        return items("unsupportedItems");
    }

    private List<ItemInfo> items(String key) {
        List<ItemInfo> items = new java.util.ArrayList<ItemInfo>();
        for (int i = 0; fields.getJSONArray(key) != null && i < fields.getJSONArray(key).size(); i++) {
            items.add(new ItemInfo(fields.getJSONArray(key).getJSONObject(i)));
        }
        return items;
    }
}
