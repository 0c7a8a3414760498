/*
 * Wraps a group's JSON and parses its "options" array into OptionItem objects once, in the
 * constructor; title, required flag and memo are read from the JSON on each call.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class OptionGroup {
	
	private List<OptionItem> options;
	private JSONObject data;
	public OptionGroup(JSONObject data){
		// A null object or a missing "options" array throws IllegalStateException, so a
		// constructed group always holds a non-null options list.
		if(data == null)
			throw new IllegalStateException();
		
		this.data = data;
		
		JSONArray jsonOptions = data.getJSONArray("options");
		
		parseOptions(jsonOptions);
	}
	
	private void parseOptions(JSONArray jsonOptions){
		if(jsonOptions == null)
			throw new IllegalStateException();
		
		options = new ArrayList<OptionItem>(jsonOptions.size());
		
		// Each element is cast to JSONObject, so a non-object element throws ClassCastException.
		for(Object obj : jsonOptions)
			options.add(new OptionItem((JSONObject)obj));
	}
	
	public String getTitle(){
		return data.getString("title");
	}
	
	public boolean isRequired(){
		// getBooleanValue yields false when "required" is absent.
		return data.getBooleanValue("required");
	}
	
	public List<OptionItem> getOptions(){
		// Returns the internal list itself, so changes made by callers affect this group.
		return options;
	}
	
	public String getMemo(){
		return data.getString("memo");
	}
	
	@Override
	public String toString(){
		return "["
				+ "title=" + getTitle()
				+ ", required=" + isRequired()
				+ ", options=" + options
				+ "]";
	}
}
