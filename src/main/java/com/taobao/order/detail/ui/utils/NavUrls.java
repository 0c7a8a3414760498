/*
 * Holds three mobile shop-page URL templates: one without parameters, one filled with a shop id
 * and one with a user id through %s.
 */
package com.taobao.order.detail.ui.utils;

public class NavUrls {
	public static final String[] nav_urls_shop = new String[]{
		"http://shop.m.taobao.com/shop/shop_index.htm",// 无参
		"http://shop.m.taobao.com/shop/shop_index.htm?shop_id=%s", // shop_id 访问
		"http://shop.m.taobao.com/shop/shop_index.htm?uid=%s"};  // user_id 访问
}
