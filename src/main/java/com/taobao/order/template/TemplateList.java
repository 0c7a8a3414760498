/*
 * Template base extended with a list of template items.
 */
package com.taobao.order.template;

import java.util.ArrayList;

public class TemplateList extends TemplateBase {

	public ArrayList<TemplateItem> templates;
	
	public TemplateList(){
	}
}
