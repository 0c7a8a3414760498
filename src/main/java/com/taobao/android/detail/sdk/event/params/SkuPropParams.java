/*
 * Pairs a property value with whether it is checked; the defaults are false and null.
 */
package com.taobao.android.detail.sdk.event.params;

public class SkuPropParams {
    public boolean check;  //是否选中
    public String propvalue;

}
