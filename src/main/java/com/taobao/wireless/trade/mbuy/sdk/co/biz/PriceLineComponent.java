/*
 * Exposes one price line from a JSON data object: title, value, tax and description strings plus a
 * strike-through flag. Each getter reads data on every call, with no caching.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

/**
 * PriceLineComponent
 * 
 */
public class PriceLineComponent extends Component {

    public PriceLineComponent(JSONObject data, TradeEngine aEngine) {
        super(data, aEngine);
    }

    /**
     * Values come back as raw strings from data.
     */
    public String getTitle() {
        return data.getString("title");
    }

    /**
     * Value and tax sit under separate keys, and neither is combined with the other or formatted
     * here.
     */
    public String getValue() {
        return data.getString("value");
    }

    public String getTax() {
        return data.getString("tax");
    }

    public String getDesc() {
        return data.getString("desc");
    }
    
    /**
     * Reads false when the key is missing.
     */
    public boolean isStrikeThrough() {
        return data.getBooleanValue("strikeThrough");
    }

}
