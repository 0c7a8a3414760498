/*
 * Lists how a box may extend: not at all, in width, in height, or both.
 */
package com.taobao.ju.android.compat.ui.boxsys.engine;

public enum EBoxExtend {
	
	/**
	 * 无扩展
	 */
	ExtendNone,
	ExtendWidth,
	ExtendHeight,
	ExtendBoth,
}
