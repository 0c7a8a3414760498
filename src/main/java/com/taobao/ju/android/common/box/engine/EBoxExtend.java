/*
 * Four extension modes: none, width, height or both.
 */
package com.taobao.ju.android.common.box.engine;

public enum EBoxExtend {

	ExtendNone,
	ExtendWidth,
	ExtendHeight,
	ExtendBoth
}
