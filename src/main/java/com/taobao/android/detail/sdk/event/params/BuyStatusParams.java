/*
 * canBuy and status are boxed, so they stay null until set, while needNativeRefresh starts false.
 */
package com.taobao.android.detail.sdk.event.params;

public class BuyStatusParams {
    public Boolean canBuy;
    public Short    status;

    //需要内部刷新native按钮
    public boolean needNativeRefresh = false;
}
