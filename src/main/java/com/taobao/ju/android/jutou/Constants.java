/*
 * String keys for entries put into and read from bundles, such as option string, page URL, list
 * type and ViewPager position.
 */
package com.taobao.ju.android.jutou;

/**
 * 聚投常量
 */
public interface Constants {
	String BUNDLE_KEY_OPTSTRING = "optString";
	String BUNDLE_KEY_CATEGORY = "BUNDLE_KEY_CATEGORY";
	String BUNDLE_KEY_PAGEURL = "pageUrl";
	String BUNDLE_KEY_LISTTYPE = "listType";
	String BUNDLE_KEY_CATEGORYNAME = "categoryName";
	/**
	 * 在ViewPager中的Position
	 */
	String BUNDLE_KEY_POSITION_INVIEWPAGER = "positionInViewPager";
}
