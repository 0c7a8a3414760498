/*
 * Exposes an item's display data, namely shop, seller, link, title, guarantee text and picture,
 * plus three promotion-event flags. Each value is read from the inherited fields when its getter
 * runs, with nothing stored in this class.
 */
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

public class ItemInfoComponent extends Component {

	public ItemInfoComponent(JSONObject fields) {
		super(fields);
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	public String getShopName() 	{ return fields.getString("shopName"); }
	public String getSellerNick()	{ return fields.getString("sellerNick"); }
	public String getItemURL()		{ return fields.getString("itemURL"); }
	public String getTitle()		{ return fields.getString("title"); }
	public String getEnsure()		{ return fields.getString("ensure"); }
	public String getPic()			{ return fields.getString("pic"); }
	/**
	 * getBooleanValue turns a missing key into false, so an absent flag reads as unset. The string
	 * getters above return null for missing keys instead.
	 */
	public boolean isDouble11()		{ return fields.getBooleanValue("isDouble11"); }
	public boolean isIs38()			{ return fields.getBooleanValue("is38"); }
	public boolean isDouble12()		{ return fields.getBooleanValue("isDouble12"); }

	@Override
	public String toString() {
		// Each getter runs once here, so the text shows the fields as they are at the moment of
		// printing.
		return super.toString() + " - ItemInfoComponent [shopName=" + getShopName()
				+ ", sellerNick=" + getSellerNick()
				+ ", itemURL=" + getItemURL()
				+ ", title=" + getTitle()
				+ ", ensure=" + getEnsure()
				+ ", pic=" + getPic()
				+ ", isDouble11=" + isDouble11()
				+ ", is38=" + isIs38()
				+ ", isDouble12=" + isDouble12() + "]";
	}

}
