/*
 * Holds the string constants used by user tracking: event names for clicks on the search result
 * page, and the keys for click parameters and for stav2 extParam fields. Because it extends
 * ITMConstants, any class implementing it also sees every constant of that interface.
 */
package com.tmall.wireless.common.usertrack;

import com.tmall.wireless.core.ITMConstants;

public interface ITMStatisticConstants extends ITMConstants
{
	//页面点击事件常量定义--begin--
	
	//搜索结果页面
	public static final String CT_SEARCH_RESULT_ITEM_CLICK = "Search-Result-Item-Click";//搜索结果页面商品点击
	public static final String CT_SEARCH_RESULT_SHOP_CLICK = "Search-Result-Shop-Click";//搜索结果页面店铺点击
	public static final String CT_SEARCH_RESULT_SHOP_ITEM_CLICK = "Search-Result-ShopItem-Click";//搜索结果页面店铺商品点击
	public static final String CT_SEARCH_RESULT_ITEM_GRID_CLICK = "Search-Result-Item-Grid-Click";//搜索结果页面商品网格单品点击
	
	//页面点击事件常量定义--end--
	
	//clickid参数KEY定义
	public static final String KEY_P4P_CLICKID = "clickid";
	
	//stav2 extParam字段参数KEY定义
	public static final String KEY_STAV2_OBJECT_TYPE = "object_type";
	public static final String KEY_STAV2_OBJECT_ID = "object_id";
	
	public static final String KEY_STAV2_SKU_ID = "sku_id";
	public static final String KEY_STAV2_LIST_TYPE = "list_type";
	public static final String KEY_STAV2_LIST_PARAM = "list_param";
	public static final String KEY_STAV2_SELLER_ID = "seller_id";
	
	public static final String KEY_STAV2_RN = "rn";
	public static final String KEY_STAV2_ACTION = "action";
	public static final String KEY_STAV2_EXTPARAM = "extParam";
	
	/**
	 * The key sent is "gid", not the constant name, so consumers must match on the short value.
	 */
	public static final String KEY_STAV2_ITEM_GROUP_ID = "gid";
	public static final String KEY_STAV2_ITEM_ID = "item_id";
	
	/**
	 * This key uses the capitalised, hyphenated form, so it must be matched exactly as written and
	 * not in the snake_case of its neighbours.
	 */
	public static final String KEY_STAV2_LIST_ITEM_INDEX = "List-Item-Index";
	public static final String KEY_STAV2_LIST_MIDDLE_PARAM = "middle_param";
	public static final String KEY_STAV2_LIST_OTHER_PARAM = "other_param";
	
	//stav2 exparam key
	public static final String KEY_STA_SKUID = "skuID";
	public static final String KEY_STA_ITEMID = "itemID";
	public static final String KEY_STA_STEP = "step";

}
