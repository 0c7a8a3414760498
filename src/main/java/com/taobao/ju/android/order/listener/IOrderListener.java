/*
 * Lets order screens toggle loading and network-error views, reload data, and report their event
 * namespace.
 */
package com.taobao.ju.android.order.listener;

/**
 * 我的订单、订单列表回调接口
 */
public interface IOrderListener {

    public void setLoadingViewVisible(boolean visible);

    public void setNetErrorLayoutVisible(boolean visible, String errorInfo);

    public void refresh();

    public String getNameSpace();
}
