/*
 * Wraps one JSON entry of an operate list and returns its name, url and action strings exactly as
 * stored, or null where a key is absent.
 */
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.verify.Verifier;

public class Operate {

	private JSONObject operateJson;
	
	public Operate(JSONObject operateJson) {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		// Null is refused so the getters can read the object without checks.
		if (operateJson == null) { throw new IllegalStateException(); }
		this.operateJson = operateJson;
	}

	public String getName() 	{ return operateJson.getString("name"); }
	public String getUrl()		{ return operateJson.getString("url"); }
	public String getAction() 	{ return operateJson.getString("action"); }
	
	@Override
	public String toString() {
		return "[name=" + getName() + ", url=" + getUrl() + ", action=" + getAction() + "]";
	}

}
