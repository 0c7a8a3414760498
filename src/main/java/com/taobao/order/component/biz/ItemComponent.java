/*
 * Exposes one order line item from its "fields" JSON: quantity, SKU text, picture, title, refund
 * status, prices, extra descriptions and a service flag. getItemField parses ItemField on first
 * use and caches it; every getter goes through it and returns null or false when parsing gives
 * nothing. Prices come from a nested Price object, and getOriginalPrice and getPromotionPrice both
 * go through getPrice, so either a missing item field or a missing priceInfo yields null.
 * Quantities and prices stay strings, exactly as received.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;

import java.util.List;

public class ItemComponent extends Component {

	private ItemField itemField;
	
	public ItemComponent() {
		
	}
	
	public ItemComponent(JSONObject component) {
		super(component);
	}

	public ItemField getItemField() {
		// Only a non-null parse result is cached; a null result means the next getter parses
		// again.
		if (itemField == null) {
			itemField = mData.getObject("fields", ItemField.class);
		}
		return itemField; 
	}

	public String getQuantity() {
		return getItemField() == null ? null : itemField.quantity;
	}

	public String getSkuText() {
		return getItemField() == null ? null : itemField.skuText;
	}
	
	public String getPic() {
		return getItemField() == null ? null : itemField.pic;
	}
	
	public String getTitle() {
		return getItemField() == null ? null : itemField.title;
	}

	public String getRefundStatus() {
		return getItemField() == null ? null : itemField.refundStatus;
	}

	public String getOriginalPrice() {
		Price p = getPrice(); 
		return p==null ? null : p.original;
	}
	
	public String getPromotionPrice() {
		Price p = getPrice(); 
		return p==null ? null : p.promotion;
	}
	
	public Price getPrice() {
		// The suffix of a price is reachable only through this object, since no separate getter
		// returns it.
		return getItemField() == null ? null : itemField.priceInfo; 
	}

	public List<PayDesc> getExtraDesc() {
		return getItemField() == null ? null : itemField.extraDesc;
	}

	public boolean isService() {
		// A missing field object reads as "not a service"; a missing JSON flag also reads false
		// through the boolean default.
		return getItemField() == null ? false : itemField.service;
	}

	@Override
	public String toString() {
		return "ItemComponent{" + 
				"amount=" + getQuantity() +
				", skuText='" + getSkuText() + '\'' +
				", pic='" + getPic() + '\'' +
				", title='" + getTitle() + '\'' +
				", originalPrice='" + getOriginalPrice() + '\'' +
				", promotionPrice='" + getPromotionPrice() + '\'' +
				", price=" + getPrice() +
				'}';
	}
	
	
	public static class ItemField{
		public String quantity;
		public String skuText;
		public String pic;
		public String title;
		public Price priceInfo;
		public List<PayDesc> extraDesc;
		public boolean service;
		public String refundStatus;
	}
	
	/**
	 * Amounts are kept as strings, so no number parsing or rounding takes place here.
	 */
	public static class Price{
		public String original;
		public String promotion;
		public String suffix;
	}

}
