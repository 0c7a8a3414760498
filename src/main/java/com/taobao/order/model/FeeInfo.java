/*
 * Plain data holder for one fee row and its display style.
 */
package com.taobao.order.model;

import com.taobao.order.style.Style2;

public class FeeInfo {
	public boolean highLight;
	public String index;
	public String name;
	public String value;
	public String icon;
	public Style2 css;

}
