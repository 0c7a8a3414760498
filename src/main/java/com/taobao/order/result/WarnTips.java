/*
 * Warning tip data, made of an icon and a description.
 */
package com.taobao.order.result;

/**
 * 
 * com.taobao.order.result.WarnTips
 * 
 */
public class WarnTips {
	
	public String icon;

	public String desc;

}
