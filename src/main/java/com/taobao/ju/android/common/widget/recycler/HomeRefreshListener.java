package com.taobao.ju.android.common.widget.recycler;

/**
 * Implemented by whoever carries out the home refresh request.
 */
public interface HomeRefreshListener {
    //home 刷新请求会传递给监听器，刷新结束时通过 control 告知
    void onHomeRefresh(HomeRefreshCallBack control);
}
