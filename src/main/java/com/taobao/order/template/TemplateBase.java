/*
 * Base type carrying a public string v and its JSON key constant.
 */
package com.taobao.order.template;

public class TemplateBase {

	public static final String JSON_KEY_V = "v";
	
	public String v;
	
	public TemplateBase(){
		
	}
}
