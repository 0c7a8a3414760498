/*
 * Option item used by OptionCard that reads title, desc, icon and needThroughLine from its data
 * object, and overrides getPrice to return chinesePrice.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONObject;

public class OptionItem2 extends OptionItem {

	public OptionItem2(JSONObject plainOption) {
		super(plainOption);
	}

	public String getTitle() {
		return this.data.getString("title");
	}

	@Override
	public String getPrice() {
		return this.data.getString("chinesePrice");
	}

	public boolean needThroughLine() {
		return this.data.getBooleanValue("needThroughLine");
	}

	public String getDesc() {
		return this.data.getString("desc");
	}

	public String getIcon() {
		return this.data.getString("icon");
	}

}
