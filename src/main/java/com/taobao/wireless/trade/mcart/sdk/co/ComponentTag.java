/*
 * Enumerates cart component tags, each with a numeric code and a string desc. A tag is resolved
 * from its desc through a static map filled once when the enum initializes. Lookups never return
 * null, so results can be compared with == directly.
 */
package com.taobao.wireless.trade.mcart.sdk.co;

import java.util.HashMap;
import java.util.Map;

public enum ComponentTag {
	UNKOWN(0, "unkown"),
	ACTIVITY(1, "activity"),
	ALL_ITEM(2, "allItem"),
	BUNDLE(3, "bundle"),
	BUY(4, "buy"),
	COUDAN(5, "coudan"),
	QUANTITY(7, "quantity"),
	REAL_PAY(8, "realPay"),
	REAL_QUANTITY(9, "realQuantity"),
	REDUCE_ITEM(10, "reduceItem"),
	CONFIRM_CART(11, "confirmCart"),
	SERVICE(12, "service"),
	SHOP_BONUS(13, "shopBonus"),
	SHOP(14, "shop"),
	SKU(15, "sku"),
	STOCK_ITEM(16, "stockItem"),
	SUBMIT(17, "submit"),
	ROOT(18, "root"),
	ITEM(19, "item"),
	ITEM_GROUP(20, "itemGroup"),
	ITEM_INFO(21, "itemInfo"),
	ITEM_OPERATE(22, "itemOperate"),
	ITEM_PAY(23, "itemPay"),
	ORDER(24, "order"),
	ORDER_PAY(25, "orderPay"),
	OPERATE(26, "operate"),
	PROMOTION(27, "promotion"),
	ICONS(28, "icons"),
	ORDER_OPERATE(29, "orderOperate"),
	/**
	 * WEIGHT carries code 6 but is declared after code 29, so its ordinal differs from its code;
	 * use getCode() for the numeric value.
	 */
	WEIGHT(6, "weight"),
	CART_GOODS(30, "cartGoods"),
	CART_SHOP(31, "cartShop"),
	CART_ORDER_HEAD(32, "cartOrderHead"),
	CART_ORDER_BOTTOM(33, "cartOrderBottom"),
	CART_BUNDLE_HEAD(34, "cartBundleHead"),
	CART_BUNDLE_BOTTOM(35, "cartBundleBottom"),
	PROMOTION_ICON(36, "promotionIcon"),
	STATE_ICON(37, "stateIcon"),
	BUNDLE_PAY(38, "bundlePay"),
	ORDER_PROMOTION(39, "orderPromotion"),
	BANNER(40, "banner"),
	BUNDLE_QUANTITY(41, "bundleQuantity"),
	BUNDLE_WEIGHT(42, "bundleWeight"),
	CHECK_ALL(43, "checkAll"),
	FOOTER(44, "footer"),
	;
	
	private int code;
	private String desc;
	
	private static Map<String, ComponentTag> tagsByDesc = new HashMap<String, ComponentTag>();
	
	/**
	 * A null or unmatched desc, for example "foo", finds no entry, so UNKOWN is returned.
	 */
	public static ComponentTag getComponentTagByDesc(String desc) {
		ComponentTag componentTag = tagsByDesc.get(desc);
		return componentTag == null ? ComponentTag.UNKOWN : componentTag;
	}
	
	/**
	 * Counts distinct descs in the map, which equals the number of constants only while every desc
	 * is unique.
	 */
	public static int size() {
		return tagsByDesc.size();
	}
	
	private ComponentTag(int code, String desc) {
		this.code = code;
		this.desc = desc;
	}
	
	public int getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}

	/**
	 * Changes getDesc and toString, but the lookup map keeps the desc from initialization, so
	 * looking up the new string yields UNKOWN.
	 */
	public void setDesc(String desc) {
		this.desc = desc;
	}

	@Override
	public String toString() {
		return desc;
	}
	
	static {
		// Runs after the constants and the map field are initialized, so the map already exists
		// when filled.
		for (ComponentTag c : ComponentTag.values()) {
			tagsByDesc.put(c.desc, c);
		}
	}
}
