/*
 * Result fields of a doAny call: return code, reload flag, next event type, URL and message.
 */
package com.taobao.order.result;

/**
 * 
 *com.taobao.order.result.DoAnyResult
 * 
 */
public class DoAnyResult {
	
	public String code;//返回码
	
	public boolean needReload;
	
	public String eventType;//next事件eventType
	
	public String url;//URL跳转
	
	public String msg;//消息内容
	
	
}
