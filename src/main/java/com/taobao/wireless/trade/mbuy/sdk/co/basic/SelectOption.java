/*
 * Option item for select components that keeps its JSON and reads id, name, value and the
 * highlight and disabled flags from it, plus a tip list that is built on first use.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class SelectOption extends OptionItem {
	private List<String> tips;
	private JSONObject data;
	public SelectOption(JSONObject data){
		super(data);
		if(data == null)
			throw new IllegalStateException();
		
		this.data = data;
	}
	
	public String getOptionId(){
		return data.getString("optionId");
	}
	
	/** The option's id as the single-select panel reads it: its optionId. */
	@Override
	public String getId(){
		return getOptionId();
	}
	
	public String getName(){
		return data.getString("name");
	}
	
	public String getValue(){
		return data.getString("value");
	}
	
	public boolean isHighLight(){
		// A missing "highLight" key gives false instead of null, and the same holds for "disabled"
		// below.
		Boolean b = data.getBoolean("highLight");
		return b != null ? b : false;
	}
	
	public boolean isDisabled(){
		Boolean b = data.getBoolean("disabled");
		return b != null ? b : false;
	}
	
	public List<String> getTips(){
		// The list is built once and cached, so later changes to the JSON "tips" are not seen.
		if(tips != null)
			return tips;
		
		tips = new ArrayList<String>();
		
		JSONArray jsonTips = data.getJSONArray("tips");
		
		// A missing or empty array leaves the cached list empty instead of null.
		if(jsonTips == null || jsonTips.size() <= 0)
			return tips;
		
		for(Object o : jsonTips){
			// String.valueOf turns each element into text, so a null element becomes "null".
			tips.add(String.valueOf(o));
		}
		
		return tips;
	}
}
