/*
 * Refresh flags; canBuy and status are boxed, so null can mean not set.
 */
package com.taobao.android.detail.sdk.event.params;

public class JhsRefreshParams {

    public boolean needNativeRefresh = false;
    public Boolean canBuy;
    public Short status;
}
