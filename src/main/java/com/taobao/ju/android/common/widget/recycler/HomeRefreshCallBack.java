/*
 * Lets a home refresh listener report that its refresh request finished.
 */
package com.taobao.ju.android.common.widget.recycler;

public interface HomeRefreshCallBack {
    //home 刷新请求结束回调
    void onHomeRefreshEnd();
}
