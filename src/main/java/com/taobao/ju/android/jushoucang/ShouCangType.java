/*
 * Defines three constants, each pairing a numeric id with a display label.
 */
package com.taobao.ju.android.jushoucang;

public enum ShouCangType {
	// =========================================================================================
	// enum定义：enum_name(id, displayName)
	// =========================================================================================

	/**
	 * 全部
	 */
	ALL(1, "全部"),

	/**
	 * 开团
	 */
    KAITUAN(2, "开团中"),

	/**
	 * 未开团
	 */
    WEIKAITUAN(3, "未开团");

	/**
	 * Ids run 1 to 3 in declaration order, unlike ordinal(), which starts at 0.
	 */
	public int intValue;

	public String displayName;

	private ShouCangType(int value, String strDisplayName) {
		this.intValue = value;
		this.displayName = strDisplayName;
	}
}
