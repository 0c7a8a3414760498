/*
 * Plain holder for one check box entry as CheckBoxCard fills it: the shown text, the value it
 * stands for, and an optional child string.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

public class CheckBoxItem {
	public String getDisplayTitle() {
		return displayTitle;
	}
	public void setDisplayTitle(String displayTitle) {
		this.displayTitle = displayTitle;
	}
	public String getRealValue() {
		return realValue;
	}
	public void setRealValue(String realValue) {
		this.realValue = realValue;
	}
	
	public String getChild() {
		return child;
	}
	public void setChild(String child) {
		this.child = child;
	}
	private String displayTitle;
	private String realValue;
	private String child;
	
}
