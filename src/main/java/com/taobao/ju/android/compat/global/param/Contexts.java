/*
 * Holds the shared string constants that other code uses as lookup keys, action names, labels and
 * data tags; it has no methods or state, so callers only compare against or store under these
 * values. Each value is a fixed string, so the string, not the constant's name, is what other code
 * must match.
 */
package com.taobao.ju.android.compat.global.param;

public class Contexts {
	
	/** 上下文保存key值  */
	public static final String KEY_CONTEXT = "context";
	
	/** map key */
	public static final String KEY_MAP = "key_map";
	
	/** url key */
	public static final String KEY_URL = "url";
	
	/** msg key */
	public static final String KEY_MSG = "msg";
	
	/** content key */
	public static final String KEY_CONTENT = "content";
	
	/** list 类型定义 */
	public static final String KEY_ITEMLIST_TYPE = "item_list_type";
	
	/**
	 * Key for item list information; sits beside KEY_ITEMLIST_TYPE under a different string, so
	 * the two never collide.
	 */
	public static final String KEY_ITEMLIST_INFO = "item_list_info";
	
	/**
	 * Action name constants: each value is the same text as its constant name, so the name can be
	 * matched or printed directly.
	 */
	public static final String ACTION_JUTOU = "ACTION_JUTOU";
	
	public static final String ACTION_JUMINGPIN = "ACTION_JUMINGPIN";
	
	public static final String ACTION_JUJIAZHUANG = "ACTION_JUJIAZHUANG";
	
	/** 打开item列表 */
	public static final String ACTION_OPEN_ITEM_LIST = "ACTION_OPEN_ITEM_LIST";
	
	/** 打开 item详情页 */
	public static final String ACTION_OPEN_ITEM_DETAIL = "ACTION_OPEN_ITEM_DETAIL";
	
	public static final String ACTION_TEMPLATE = "ACTION_TEMPLATE";
	
	public static final String ACTION_ONTIME_JU = "ACTION_ONTIME_JU";
	
	/** start the browser to open url */
	public static final String ACTION_BROWSER_OPEN_URL = "ACTION_BROWSER_OPEN_URL";
	
	/** start the webview to open url */
	public static final String ACTION_WEBVIEW_OPEN_URL = "ACTION_WEBVIEW_OPEN_URL";
	
	/**
	 * The stored key is "go_detail", which is shorter than the constant name; anything reading the
	 * value must use that exact string.
	 */
	public static final String KEY_GO_TO_DETAIL = "go_detail";
	
	public static final String ACTION_SCAN = "ACTION_SCAN";
	
	public static final String ACTION_GROUP_ON = "ACTION_GROUP_ON";
	public static final String ACTION_WEBVIEW_OPEN_NATIVE = "ACTION_WEBVIEW_OPEN_NATIVE";
	
	/** 商品列表 */
	public static final String ACTION_COMMON_NATIVE_LIST = "ACTION_COMMON_NATIVE_LIST";
	
	/** 详情页 */
	public static final String KEY_ITEM_ID = "id";
	/**
	 * The value is "cateoptStr"; code matching on the string must use this exact spelling, not the
	 * constant's name.
	 */
	public static final String KEY_CATEGOTY_OPRSTR = "cateoptStr";
	
	/** 子列表项传递 */
	public static final String KEY_ITEMLIST = "item_list";
	
	public static final String FRAGMENT_OBJ = "fragment_obj";
	
	/**
	 * Label strings; each value is a short tag unrelated to its constant's spelling, so compare
	 * against the value only.
	 */
	public static final String YOU_HUI_QUAQN_LABEL = "iyhq";
	public static final String TMALL_POINT_LABEL = "tmallpoint";
	public static final String FIVE_SECOND_RUSH_LABEL = "5miaosha";
	
	/**
	 * DATA and JU_DATA hold the same string "ju_data", so a value stored under one is found under
	 * the other.
	 */
	public static final String DATA = "ju_data";
	public static final String DATA_ZDJ = "zdj";
	public static final String DATA_JUTOU = "jt";
	public static final String DATA_SM = "sm";
	public static final String JU_DATA = "ju_data";
	public static final String JU_TYPE = "ju_type";
	
	public static final String SOURCE = "SOURCE";
	public static final String REQUEST_CODE = "request_code";
	/**
	 * Declares no constants, so no value of this enum can exist.
	 */
	public static enum NewUri {
		;
	}
}
