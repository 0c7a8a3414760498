/*
 * Reads an item's pay figures, namely unit price, quantity, favorable and total favorable amounts,
 * along with their display titles and a VIP flag. All come straight from the inherited fields, and
 * this class does no arithmetic between them, so any total is whatever the JSON holds.
 */
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

public class ItemPayComponent extends Component {

	public ItemPayComponent(JSONObject fields) {
		super(fields);
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	/**
	 * getLongValue returns 0 for a missing key, so an absent amount cannot be told apart from a
	 * real zero. The title getters return null instead.
	 */
	public long getPrice() { 			   return fields.getLongValue("price"); }
	public long getTotalFavorablePrice()   { return fields.getLongValue("totalFavorablePrice"); }
	public long getQuantity() 			   { return fields.getLongValue("quantity"); }
	public long getFavorablePrice() {      return fields.getLongValue("favorablePrice"); }
	public String getPriceTitle()		   { return fields.getString("priceTitle"); }
	public String getFavorablePriceTitle() { return fields.getString("favorablePriceTitle"); }
	public String getTotalFavorablePriceTitle() { return fields.getString("totalFavorablePriceTitle"); }
	/**
	 * A missing key reads as false.
	 */
	public boolean isWapVIP()			{ return fields.getBooleanValue("isWapVIP"); }
	
	@Override
	public String toString() {
		// Prints every figure and title in one line, reading each from the fields at call time.
		return super.toString() + " - ItemPayComponent [totalFavorablePrice=" + getTotalFavorablePrice()
				+ ",price=" + getPrice()
				+ ",quantity=" + getQuantity()
				+ ",favorablePrice=" + getFavorablePrice()
				+ ",priceTitle=" + getPriceTitle()
				+ ",favorablePriceTitle=" + getFavorablePriceTitle()
				+ ",totalFavorablePriceTitle=" + getTotalFavorablePriceTitle()
				+ ",isWapVIP=" + isWapVIP() + "]";
	}

}
