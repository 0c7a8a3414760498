/*
 * Contract for supplying a tracking parameter descriptor plus extra string key-value parameters
 * for an event.
 */
package com.taobao.ju.android.common.usertrack.callback;

import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;

import java.util.Map;

public interface UTCtrlCallback {

	/**
	 * Ut自描述参数
	 * @return
	 */
	public UTCtrlParam getParam();

	/**
	 * UT事件额外参数
	 * @return
	 */
	public Map<String, String> getExtraParam();
}
