/*
 * Event that carries a url, read after the shared type and params; a failed read is printed and
 * leaves url unchanged.
 */
package com.taobao.order.template.event;

import com.alibaba.fastjson.JSONObject;

public class CurrentViewUrlEvent extends BaseEvent {
	public String url;
	
	public CurrentViewUrlEvent(){
	}
	
	/* (non-Javadoc)
	 * @see com.taobao.order.template.event.BaseEvent#readFromJson(com.alibaba.fastjson.JSONObject)
	 */
	@Override
	public void readFromJson(JSONObject event) {
		super.readFromJson(event);
		try {
			url = event.getString("url");
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
