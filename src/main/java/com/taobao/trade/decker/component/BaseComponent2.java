/*
 * Holds the JSON that backs a component; the constructor and reload both reject null, so
 * subclasses can read jsonObject without checking it.
 */
package com.taobao.trade.decker.component;

import com.alibaba.fastjson.JSONObject;

public abstract class BaseComponent2 {

	protected JSONObject jsonObject;

	public BaseComponent2(JSONObject jsonObject) {
		reload(jsonObject);
	}

	public void reload(JSONObject jsonObject) {
		if(jsonObject == null) {
			throw new IllegalArgumentException();
		}
		this.jsonObject = jsonObject;
	}

}
