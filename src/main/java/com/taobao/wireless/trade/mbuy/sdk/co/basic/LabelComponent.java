/*
 * Reads a label's display fields from the component's data JSON: its text value, title,
 * description, link and icon, plus optional text styles for the main text and the description.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

public class LabelComponent extends Component {
	
	public LabelComponent(JSONObject obj, TradeEngine context){
		super(obj,context);
	}
	
	
	public String getValue(){
		return data.getString("value");
	}
	
	/**
	 * Builds a new TextStyle2 from the "css" object on each call, and returns null when that
	 * object is absent, so callers must check.
	 */
	public TextStyle2 getTextStyle(){
		JSONObject css = data.getJSONObject("css");
		return css == null ? null : new TextStyle2(css);
	}
	
	public String getUrl(){
		return data.getString("url");
	}
	
	public String getIcon(){
		return data.getString("icon");
	}
	
	public String getDesc(){
		return data.getString("desc");
	}
	
	/**
	 * Works like getTextStyle but reads the "descCss" object.
	 */
	public TextStyle2 getDescTextStyle(){
		JSONObject css = data.getJSONObject("descCss");
		return css == null ? null : new TextStyle2(css);
	}
	
	public String getTitle(){
		return data.getString("title");
	}
	
	@Override
	public String toString(){
		return super.toString() + " - LabelComponent [value="+getValue()+" url="+getUrl()+"]";
	}
	
}
