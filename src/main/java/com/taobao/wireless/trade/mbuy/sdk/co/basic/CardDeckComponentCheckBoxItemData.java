/*
 * Holds a check-box item's display title, child and real value.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

public class CardDeckComponentCheckBoxItemData {
	public String displayTitle;
	public String child;
	public String realValue;
}
