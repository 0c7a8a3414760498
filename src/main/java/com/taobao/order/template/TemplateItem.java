/*
 * Plain data holder for one template entry: code, text, event ids, highlight flag, name.
 */
package com.taobao.order.template;

public class TemplateItem {

	public String code;
	
	public String text;
	
	public boolean isDoAny;
	
	public String eventId;
	
	public String nextEventId;
	public boolean highlight; //高亮
	public String name;
	
	public TemplateItem(){
	}
}
