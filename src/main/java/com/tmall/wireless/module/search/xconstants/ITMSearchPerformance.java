/*
 * Gathers page name strings for the search result screens, the general list, supermarket, in-shop
 * list, find-similar and global search, as constants shared through this interface, plus one
 * detail name.
 */
package com.tmall.wireless.module.search.xconstants;

public interface ITMSearchPerformance {
	
	public static final String PAGE_NAME_SEARCH = "Page_ItemListView"; //搜索结果- 通用列表
	public static final String PAGE_NAME_SUPERMARKET = "Page_SuperMarket"; //超市列表
	public static final String PAGE_NAME_PAGE_INSHOP_LISTVIEW = "Page_InShopListView"; //店内列表
	public static final String PAGE_NAME_FIND_SIMILEAR = "Page_FindSimilar";  //找相似
	public static final String PAGE_NAME_GLOBAL = "Page_GlobalSearchResult";//全局搜索.
	public static final String DETAIL_NAME = "0"; //获取搜索详情页名称

}
