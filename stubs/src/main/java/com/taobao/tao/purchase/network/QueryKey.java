// Stand-in for the checkout's QueryKey (com.taobao.tao.purchase.network.QueryKey): the APIs and versions of the order page's
// three requests, and what the build-order params say about the order (address, store, life business type, source).
package com.taobao.tao.purchase.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

import java.util.Map;

public class QueryKey {

    public String domain;
    public String addressId;
    public String lifeBizType;
    public String storeId;
    public int sourceInt;
    public boolean hasSourceIntKey;
    private final JSONObject exParams;

    public QueryKey(Map<String, String> params, TradeEngine engine) {
        addressId = params.get("addressId");
        JSONObject ex = null;
        try {
            ex = params.get("exParams") == null ? null : JSON.parseObject(params.get("exParams"));
        } catch (Exception e) {
            // exParams that aren't JSON say nothing more
        }
        exParams = ex == null ? new JSONObject() : ex;
        lifeBizType = exParams.getString("lifeBizType");
        storeId = exParams.getString("storeId");
        hasSourceIntKey = exParams.containsKey("sourceInt");
        sourceInt = exParams.getIntValue("sourceInt");
    }

    public String getDomain() {
        return domain;
    }

    public String getBuildOrderApiName() {
        return BuildOrderRequest.API_NAME;
    }

    public String getBuildOrderVersion() {
        return BuildOrderRequest.VERSION;
    }

    public String getAdjustOrderApiName() {
        return "mtop.trade.adjustBuildOrder";
    }

    public String getAdjustOrderVersion() {
        return "1.0";
    }

    public String getCreateOrderApiName() {
        return "mtop.trade.createOrder";
    }

    public String getCreateOrderVersion() {
        return "3.0";
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getLifeBizType() {
        return lifeBizType;
    }

    public String getStoreId() {
        return storeId;
    }

    public int getSourceInt() {
        return sourceInt;
    }

    public boolean isHasSourceIntKey() {
        return hasSourceIntKey;
    }

    public String getLongitude() {
        return exParams.getJSONObject("life_order_location") == null ? null : exParams.getJSONObject("life_order_location").getString("longitude");
    }

    public String getLatitude() {
        return exParams.getJSONObject("life_order_location") == null ? null : exParams.getJSONObject("life_order_location").getString("latitude");
    }

    public String getPoiId() {
        return exParams.getString("poiId");
    }
}
