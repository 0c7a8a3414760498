/*
 * One recommendation row: type selects RECOMMEND_TITLE or RECOMMEND_GOODS, and data holds that
 * row's payload.
 */
package com.taobao.ju.android.order.model;

public class RecommendItem{

	//0: 头部
	public static final int RECOMMEND_TITLE = 0;
	//1: 商品
	public static final int RECOMMEND_GOODS = 1;

	/**
	 * 当前条目的类型
	 */
	public int type;

	public Object data;

}
