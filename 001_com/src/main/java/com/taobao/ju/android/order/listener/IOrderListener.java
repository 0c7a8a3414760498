/*
 * Callbacks an order page implements: show or hide its loading and network-error views, refresh
 * its list, and report its event namespace.
 */
package com.taobao.ju.android.order.listener;

public interface IOrderListener {

    /**
     * 显示加载表视图
     *
     * @param isVisible
     */
    public void setLoadingViewVisible(boolean isVisible);

    /**
     * 刷新订单列表
     */
    public void refresh();

    /**
     * 订单事件命名空间
     */
    public String getNameSpace();

    /**
     * 显示网络错误视图
     */
    public void setNetErrorLayoutVisible(boolean isVisible, String url);
}
