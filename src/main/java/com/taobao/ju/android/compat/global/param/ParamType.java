/*
 * Maps a fixed set of parameter names to enum constants and copies matching values out of a
 * string-keyed map into an Android Intent or Bundle. parse turns a raw name back into its
 * constant, and toString yields the raw name, so a constant concatenated into a string gives its
 * wire name. Both convertParam overloads look a value up by the constant's name and do nothing
 * when the map is null or lacks that key.
 */
package com.taobao.ju.android.compat.global.param;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.taobao.ju.android.sdk.utils.StringUtils2;

import java.io.Serializable;
import java.util.Map;

public enum ParamType {
	PARAM_CK("ck"), 
	PARAM_TRACK_PARAMS("trackParams"), 
	PARAM_PAGE("_page"), 
	PARAM_SPM("spm"), 
	PARAM_SPM_URL("spm-url"), 
	
	PARAM_CTRL("ctrl"), 
	PARAM_IDS("ids"), 
	PARAM_ITEM_ID("item_id"), 
	PARAM_ITEM_NAME("item_name"), 
	PARAM_ITEM_TYPE("item_type"), 
	PARAM_JU_ID("ju_id"), 
	PARAM_JU_NAME("ju_name"), 
	PARAM_OBJECT_ID("object_id"), 
	PARAM_OBJECT_NAME("object_name"), 
	PARAM_OBJECT_TYPE("object_type"), 
	PARAM_POS("pos"), 
	PARAM_POS_ID("pos_id"), 
	PARAM_POS_NAME("pos_name"), 
	PARAM_POS_NEED("pos_need"), 
	PARAM_CATEGORY_ID("category_id"), 
	PARAM_CATEGORY_NAME("category_name"), 
	PARAM_EVENT_ID("event_id"), 
	PARAM_EVENT_NAME("event_name"), 
	PARAM_BRAND_ID("brand_id"), 
	PARAM_BRAND_NAME("brand_name"), 
	PARAM_BRAND_CAT("brand_cat"), 
	PARAM_SHOW("show"), 
	PARAM_HIDE("hide"), 
	PARAM_CHECK("check"), 
	PARAM_TYPE("type"), 
	PARAM_ACTION("action"), 
	PARAM_CITY("city"), 
	PARAM_AREA("area"), 
	PARAM_AREA_ID("area_id"), 
	PARAM_AREA_NAME("area_name"), 
	PARAM_SORT("sort"),
	PARAM_DISTANCE("distance"), 
	PARAM_SORT_TYPE("sort_type"), 
	PARAM_SORT_NAME("sort_name"), 
	PARAM_URL("url"), 
	PARAM_ORIGINAL_URL("original_url"), 
	PARAM_TITLE("title"), 
	PARAM_PLATFORM_ID("platform_id"), 
	PARAM_SPLASH_IMAGE("splash_image"), 
	PARAM_SPLASH_DURATIOIN("splash_duration"), 
	PARAM_ORDER_ID("order_id"),
	
	PARAM_BOX_ID("box_id"),
	PARAM_BOX_NAME("box_name"),
	PARAM_BOX_PAGE_KEY("box_page_key"),
	PARAM_BOX_PAGE_DATA_GROUPNAME("box_page_data_groupname"),
	PARAM_BOX_PAGE_DATA_KEY("box_page_data_key"),
	PARAM_BOX_PAGE_API("api_name"),
	PARAM_BOX_PAGE_VERSION("version"), 

	PARAM_BANNER_TYPE("banner_type"), 
	PARAM_TAG("tag"),
	PARAM_QUERY_TYPE("query_type"), 
	
	PARAM_IMGS("imgs"), 
	PARAM_OPT_STRING("opt_string"), 

	PARAM_PAGER("pager"), 
	PARAM_TOTAL("total"), 
	PARAM_TIME("time"), 
	PARAM_NAME("name"), 
	PARAM_STATUS("status"), 
	PARAM_CODE("code"), 
	PARAM_MESSAGE("message"), 
	PARAM_ERROR("error"), 
	
	PARAM_COMMENT_ATTRIBUTE("comment_tagIndex"), 
	PARAM_BUNDLE("bundle"), 
	PARAM_KEYWORD("keyword"), 
	PARAM_LIST_TYPE("list_type"), 
	PARAM_MESSAGE_ID("message_id"),
	PARAM_MESSAGE_TYPE_ID("message_type_id"),
	
	PARAM_MD("md"), 
	PARAM_PAGER_POS("pager_pos"), 

	PARAM_SHOP_ID("shop_id"), 
	PARAM_POST_DATA("post_data"), 
	PARAM_IS_POST_URL("is_post_url"),
	PARAM_CART_SHOWBACK("showBack"),
	
	PARAM_SELLER_ID("seller_id"), 

	PARAM_WIDEVIEWPORT("wideviewport"), 
	PARAM_ISLOADWITHOVERVIEWMODE("isLoadWithOverviewMode");
	
	/**
	 * The raw parameter name, set once per constant; several constants are looked up by it in
	 * parse and both convertParam overloads.
	 */
	private String name;
	
	private ParamType(String name){
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
	
	/**
	 * Returning the raw name means string concatenation and logging show values such as "spm-url",
	 * not "PARAM_SPM_URL".
	 */
	@Override
	public String toString() {
		return getName();
	}
	
	/**
	 * Linear scan over all constants by raw name, unlike valueOf, which expects the constant name:
	 * parse("spm-url") returns PARAM_SPM_URL. A null, empty or unknown name returns null, so
	 * callers must check for null.
	 */
	public static ParamType parse(String name){
		if(!StringUtils2.isEmpty(name)){
			for (ParamType p : values()) {
				if(name.equals(p.getName())){
					return p;
				}
			}
		}
		return null;
	}
	/**
	 * 转换UT参数到特定的intent
	 * @param intent
	 * @param map
	 * @param paramType
	 * @param resultKey
	 * @param clz
	 */
	public static void convertParam(Intent intent, Map<String, Object> map, ParamType paramType, String resultKey, Class<? extends Serializable> clz) {
		// Requires a non-null intent and clz; a null map or a missing key leaves the intent
		// unchanged.
		if (map != null&&map.containsKey(paramType.getName())) {
			Object object = map.get(paramType.getName());
			// A key present with a null value is skipped, so no extra is written.
			if (object != null) {
					// clz.cast throws ClassCastException when the value is not an instance of clz;
					// because the cast result is typed as Serializable, the Serializable overload
					// of putExtra is the one chosen.
					intent.putExtra(resultKey,  clz.cast(object));
			}
		}
	}
	/**
	 * 转换UT参数到特定的bundle
	 * @param bundle
	 * @param map
	 * @param paramType
	 * @param resultKey
	 */
	public static void convertParam(Bundle bundle, Map<String, Object> map, ParamType paramType, String resultKey) {
		// Stores under the parameter's own name; the first matching type test below wins, so order
		// matters.
		if (map != null&&map.containsKey(paramType.getName())) {
			Object object = map.get(paramType.getName());
			if (object instanceof Integer) {
				bundle.putInt(paramType.getName(), (Integer) object);
			}else if (object instanceof Boolean) {
				bundle.putBoolean(paramType.getName(), (Boolean) object);
			}else if (object instanceof String) {
				bundle.putString(paramType.getName(), (String) object);
			}else if (object instanceof CharSequence) {
				bundle.putCharSequence(paramType.getName(), (CharSequence) object);
			}else if (object instanceof Float) {
				bundle.putFloat(paramType.getName(), (Float) object);
			}else if (object instanceof Double) {
				bundle.putDouble(paramType.getName(), (Double) object);
			}else if (object instanceof Serializable) {
				bundle.putSerializable(paramType.getName(), (Serializable) object);
			}else if (object instanceof Parcelable) {
				bundle.putParcelable(paramType.getName(), (Parcelable) object);
			}else if (object instanceof String[]) {
				bundle.putStringArray(paramType.getName(), (String[])object);
			}else if (object instanceof int[]) {
				bundle.putIntArray(paramType.getName(), (int[])object);
			}else if (object instanceof boolean[]) {
				bundle.putBooleanArray(paramType.getName(), (boolean[])object);
			}else if (object instanceof double[]) {
				bundle.putDoubleArray(paramType.getName(), (double[])object);
			}else if (object instanceof float[]) {
				bundle.putFloatArray(paramType.getName(), (float[])object);
			}
			
		}
	}
}
