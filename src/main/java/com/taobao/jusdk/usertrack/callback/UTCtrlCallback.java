/*
 * Declares the hook through which a caller supplies a UTCtrlParam constant and a string map of
 * extra parameters.
 */
package com.taobao.jusdk.usertrack.callback;

import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;

import java.util.Map;

public interface UTCtrlCallback {
	public UTCtrlParam getParam(); //自定义参数
	public Map<String, String> getExtraParam(); //定制参数
}
