// Stand-in for the checkout engine's AddressComponent (com.taobao.wireless.trade.mbuy.sdk.co.biz.AddressComponent): the delivery address block: fields {options: [address], selectedId, ...}.
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectableComponent;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

import java.util.List;

public class AddressComponent extends SelectableComponent<AddressOption> {

    public AddressComponent(JSONObject data, TradeEngine engine) {
        super(data, engine);
    }

    @Override
    protected String toKey(AddressOption option) {
        return option.getId();
    }

    @Override
    protected AddressOption parseOption(JSONObject json) {
        return new AddressOption(json);
    }

    public String getAddressShowType() {
        return fields.getString("addressShowType");
    }

    public String getAgencyReceive() {
        return fields.getString("agencyReceive");
    }

    public String getMdSellerId() {
        return fields.getString("mdSellerId");
    }

    public String getSites() {
        return fields.getString("sites");
    }

    public String getSource() {
        return fields.getString("source");
    }

    public int getUseReceiveType() {
        return fields.getIntValue("useReceiveType");
    }

    public void setUseStation(boolean useStation) {
        fields.put("useStation", useStation);
    }

    public void setUseMDZT(boolean useMDZT) {
        fields.put("useMDZT", useMDZT);
    }

    public void setSiteInfo(String siteInfo) {
        fields.put("siteInfo", siteInfo);
        notifyLinkageDelegate();
    }

    /** Picks the address, with where the buyer is when the address page gave it. */
    public void setSelectedId(String selectedId, String lon, String lat) {
        fields.put("lon", lon);
        fields.put("lat", lat);
        setSelectedId(selectedId);
    }

    /** Whether the township the buyer confirms is saved into the address (fields "needSaveTown"). */
    public void setNeedSaveTown(boolean needSaveTown) {
        fields.put("needSaveTown", needSaveTown);
    }

    public void setBlockOrder(boolean blockOrder) {
        fields.put("blockOrder", blockOrder);
    }
}
