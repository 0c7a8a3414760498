/*
 * Selectable component whose options are SelectOption objects keyed by optionId; it plugs into
 * SelectableComponent through the toKey and parseOption hooks, and also reads a rule link, icon,
 * value and option title from its data.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

public class OptionSelectComponent extends SelectableComponent {
	@Override
	protected String toKey(Object option) {
		return keyOf((SelectOption)option);
	}
	
	@Override
	protected Object parseOption(JSONObject json) throws Exception {
		return createOption(json);
	}
	
	public OptionSelectComponent(JSONObject obj, TradeEngine context){
		super(obj, context);
	}
	
	/**
	 * Subclasses can override createOption and keyOf to change the option type or key while the
	 * base-class hooks stay the same.
	 */
	protected SelectOption createOption(JSONObject json) throws Exception {
		return new SelectOption(json);
	}
	
	protected String keyOf(SelectOption option){
		return option.getOptionId();
	}
	
	
	@Override
	public String getUrl(){
	return getRuleUrl();
	}
	
	
	public String getRuleUrl(){
	return data.getString("ruleUrl");
	}

	
	public String getIcon(){
	return data.getString("icon");
	}

	
	public String getValue(){
	return data.getString("value");
	}

	
	public String getOptionTitle(){
	return data.getString("optionTitle");
	}

}
