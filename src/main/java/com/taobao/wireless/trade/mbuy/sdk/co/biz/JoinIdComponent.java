/*
 * Wraps the data that carries the join id, the front-trace flag and the currency symbol. On
 * construction and on every reload it pushes its currency symbol into the engine, so the engine's
 * symbol always follows the most recent data this component saw.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

/**
 * JoinIdComponent
 * 
 */
public class JoinIdComponent extends Component {

    public JoinIdComponent(JSONObject data, TradeEngine aEngine) {
        super(data, aEngine);
        
        // Runs after the Component constructor, so getCurrencySymbol reads the data just passed
        // in.
        engine.setCurrencySymbol(getCurrencySymbol());
    }

    @Override
    public void reload(JSONObject data) {
        super.reload(data);
        
        // Without this the engine would keep the symbol from the data before the reload.
        engine.setCurrencySymbol(getCurrencySymbol());
    }

    public String getJoinId() {
        return data.getString("joinId");
    }

    public boolean isOpenFrontTrace() {
        return data.getBooleanValue("openFrontTrace");
    }
    
    public String getCurrencySymbol() {
    	String currencySymbol = data.getString("currencySymbol");
    	if (TextUtils.isEmpty(currencySymbol)) {
    		// A missing or empty currencySymbol falls back to this fixed default.
    		currencySymbol = "\uffe5";
    	}
    	
    	return currencySymbol;
    }

}
