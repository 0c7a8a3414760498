/*
 * Declares a constant key and value pair for the detail version parameter.
 */
package com.taobao.android.detail.sdk.request;

public interface RequestConfig {

    public static final String K_DETAIL_TTID        = "detail_v";
    public static final String V_DETAIL_TT_ID       = "2.0.5";

}
