/*
 * Mutable holder pairing a string key with a string value.
 */
package com.taobao.order.template.event.param;

public class EventParam {
	public String key;
	public String value;
}
