/*
 * Base type holding a v string, with JSON_KEY_V naming its JSON key.
 */
package com.taobao.order.template;

public class Templates {

	public String v;
	public   static final String JSON_KEY_V = "v" ; 
}
