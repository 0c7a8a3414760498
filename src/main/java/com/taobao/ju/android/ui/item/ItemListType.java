/*
 * Names the item list kinds, each with a display title, maps integers back to kinds by ordinal,
 * and holds int codes for list events.
 */
package com.taobao.ju.android.ui.item;

import com.taobao.verify.Verifier;

public enum ItemListType {
	JUTOU			("聚透"),//0
	BRAND			("品牌团"),//1
	TAG				("标签"),//2
	FAMOUS			("聚名品"),//3
	TODAY			("今日团"),//4
	LIFE			("生活团"),//5
	LIFE_ALL		("生活团全部"),//6
	JUJIAZHUANG		("聚家装"), //7
	COMMON			(""),
	UNIVERSAL		("通用模板"),//9
	SELLERGOODS		("商家更多商品"),//10
	RETUI			("热门推荐"),
	SHOUCANG		("聚收藏"),
	SEARCH			("搜索");
	
	private String title;

	private ItemListType(String title){
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		this.title = title;
	}

	public String getTitle(){
		return title;
	}

	/**
	 * Compares value with each ordinal, so reordering constants changes the mapping: 8 gives
	 * COMMON, while an unmatched value like 14 falls back to TODAY. A null value throws on
	 * unboxing.
	 */
	public static ItemListType valueOfInt(Integer value){
		for (ItemListType type : ItemListType.values()) {
			if(type.ordinal() == value){
				return type;
			}
		}
		return TODAY;
	}
	
	public static final int LIST_CLICK 		= 0;
	public static final int LIST_CLICK_BRAND = 2;
	public static final int LIST_LOAD 		= 3;
	public static final int LIST_LOAD_BRAND = 4;
	
	public static final int LIST_MORE 		= 6;
	public static final int LIST_MORE_BRAND = 7;
	public static final int LIST_REFRESH	= 8;
	public static final int LIST_LIKE		= 9;
	
}
