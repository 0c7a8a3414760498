/*
 * Seller component: parses "fields" into a SellerField on first access and caches it, exposing
 * shop name, shop image, seller nick and an extra URL; each getter returns null when "fields" is
 * absent.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;

/**
 * 商家组件
 * 
 */
public class SellerComponent extends Component {
	
	private SellerField sellerField;
	
	public SellerComponent() {
	}

	public SellerComponent(JSONObject component) {
		super(component);
	}

	public SellerField getSellerField() {
		if (sellerField == null) {
			sellerField = mData.getObject("fields", SellerField.class);
		}
		return sellerField; 
	}
	
	public String getShopName() {
		return getSellerField() == null ? null : sellerField.shopName;
	}

	/**
	 * The icon comes from the JSON key "shopImg".
	 */
	public String getShopIcon() {
		return getSellerField() == null ? null : sellerField.shopImg;
	}

	public String getShopNick() {
		return getSellerField() == null ? null : sellerField.nick;
	}

	@Override
	public String toString() {
		// Only the shop name is appended to the base description.
		return super.toString() + " - SellerComponent [" + 
				", shopName=" + getShopName() +
				"]";
	}

	public String getExtraUrl() {
		return getSellerField() == null ? null : sellerField.extraUrl;
	}

	public static class SellerField {
		public String shopName;
		public String shopImg;
		public String nick;
		public String extraUrl;
	}
	
	

}
