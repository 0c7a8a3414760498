/*
 * Wraps a JSON data object for an agreement section, reading two agreement names and URLs, a title
 * and a URL colour as strings, and holding an agree flag that callers can both read and change.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

public class AgreementComponent extends Component {

	/**
	 * Each getter returns the raw string for its key, or null when the key is absent.
	 */
	public AgreementComponent(JSONObject data, TradeEngine aEngine) {
		super(data, aEngine);

	}
	

    public String getSesameCreditAgreementUrl() {
    	return data.getString("sesameCreditAgreementUrl");
    }

    public String getPaymentithholdAgreementUrl() {
        return data.getString("paymentithholdAgreementUrl");
    }

    public String getUrlColor() {
        return data.getString("urlColor");
    }

    public String getPaymentithholdAgreementName() {
    	return data.getString("paymentithholdAgreementName");
    }
    
    public String getTitle() {
        return data.getString("title");
    }
    
    public String getSesameCreditAgreementName() {
        return data.getString("sesameCreditAgreementName");
    }


    /**
     * getBooleanValue reads a missing agree key as false, so the section starts unagreed unless
     * data says otherwise.
     */
    public boolean isAgree() {
        return data.getBooleanValue("agree");
    }

    public void setAgree(boolean agree) {
        // The flag is written into the shared data before notifyLinkageDelegate runs, so whatever
        // that call triggers already sees the new value.
        data.put("agree", agree);
        notifyLinkageDelegate();
    }
}
