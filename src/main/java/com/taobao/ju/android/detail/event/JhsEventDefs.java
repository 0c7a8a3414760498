/*
 * Event ids returned by this package's Event classes from getEventId. They are consecutive, from
 * 26001 to 26008.
 */
package com.taobao.ju.android.detail.event;

public interface JhsEventDefs {
	/** 打开淘宝码数 */
	int EVENT_ID_OPEN_TB_SIZE_CHART = 26001;
	/** 关闭淘宝码数 */
	int EVENT_ID_CLOSE_TB_SIZE_CHART = 26002;
	/** 显示Toast */
	int EVENT_ID_SHOW_TOAST = 26003;

	/** 分享 */
	int EVENT_ID_SHARE = 26004;
	/** 营销 **/
	int EVENT_ID_MARKETING = 26005;

	/**
	 * Returned by GoCartEvent.
	 */
	int EVENT_ID_GO_CART = 26006;


	/** 设置提醒 **/
	int EVENT_ID_SET_REMIND = 26007;

	//  区域变化
	int EVENT_ID_AREA_CHANGED = 26008;
}
