/*
 * Reads agency-payment fields from the component's JSON data and writes the chosen payer id back
 * into that same data object, so no state is kept beyond it.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

import java.util.List;

public class AgencyPayComponent extends AbstractComponent {

	public AgencyPayComponent(JSONObject data, TradeEngine engine) {
		super(data, engine);
	}
	
	public List<HelpShoppingPayer> getHelpShoppingPayers() {
		// The payer list is stored as a JSON string under bindUserList and is parsed into a new
		// list on every call.
		List<HelpShoppingPayer> ps = JSONObject.parseArray(data.getString("bindUserList"),
				HelpShoppingPayer.class);
		return ps;
	}

	public boolean isUseLocalBindInfo() {
		// fastjson returns false when the key is absent.
		return data.getBooleanValue("useLocalBindInfo");
	}
	
	public String getFloatTip() {
		return data.getString("floatTip");
	}
	
	public long getFloatTipInvalidMicroSec() {
		// fastjson returns 0 when the key is absent.
		return data.getLongValue("floatTipInvalidMicroSec");
	}
	
	public void setAgencyPayUserId(String userId) {
		data.put("agencyPayUserId", userId);
	}
	
	public String getPrice() {
		return data.getString("price");
	}

	public String getQuantity() {
		return data.getString("quantity");
	}
}
