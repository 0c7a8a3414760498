/*
 * Holds the outcome of an action in public fields: a status code, a target URL, an event type and
 * message text.
 */
package com.taobao.order.result;

import com.taobao.verify.Verifier;

public class DoAnyResult {
	
	
	public String code;  //状态码
	public String url;  //指定url
	public String eventType;  //event类型
	public String msg;  //message文案
	
	public DoAnyResult() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
	
}
