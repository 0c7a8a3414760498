/*
 * Holds string constants shared across the weex layer: key names for module, method, args and
 * priority, field and result strings, status messages and module names. Every field is a public
 * static final String set from a literal, so referencing classes inline the values at compile time
 * and must be recompiled if one changes.
 */
package com.taobao.weex.utils;

import com.taobao.verify.Verifier;

/**
 * Common constants.
 */
public class WXConst {
	
	public WXConst(){
		if (Boolean.FALSE) {
			String temp = String.valueOf(Verifier.class);
		}
	}
	
    public static final String KEY_MODULE = "module";
    public static final String KEY_METHOD = "method";
    public static final String KEY_ARGS = "args";
    public static final String KEY_PRIORITY = "priority";

    public static final String MODULE_NAME = "weex";

    public static final String OK_TITLE = "okTitle";
    public static final String CANCEL_TITLE = "cancelTitle";
    public static final String MESSAGE = "message";

    public static final String DATA = "data";
    public static final String OK = "ok";
    public static final String CANCEL = "cancel";
    public static final String DURATION = "duration";

    public static final String RESULT = "result";
    /**
     * Unlike the two failure constants below, this value does not equal its own field name.
     */
    public static final  String MSG_SUCCESS = "WX_SUCCESS";
    public static final String MSG_FAILED = "MSG_FAILED";
    public static final String MSG_PARAM_ERR = "MSG_PARAM_ERR";
    
    public static final String LOAD = "load";

    public static final String DOM_MODULE="domModule";
    public static final String STREAM_MODULE="streamModule";

	public static final String ENVIRONMENT = "environment";
	public static final String JS_BRIDGE = "jsBridge";
}
