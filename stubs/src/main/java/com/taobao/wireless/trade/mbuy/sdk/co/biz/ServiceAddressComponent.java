// Stand-in for the checkout engine's ServiceAddressComponent (com.taobao.wireless.trade.mbuy.sdk.co.biz.ServiceAddressComponent): the service address block: fields {options: [address], selectedId, tips, supportedItems, unsupportedItems} (the items that the
// service reaches at the chosen address and those it doesn't).
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.misc.ItemInfo;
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

    /** Adds an address (one the buyer just made) to the options. */
    public void addOption(ServiceAddressOption option) {
        if (fields.getJSONArray("options") == null) {
            fields.put("options", new com.alibaba.fastjson.JSONArray());
        }
        fields.getJSONArray("options").add(option.data);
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
