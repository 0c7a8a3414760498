/*
 * Lets a page switch among four display states: no network, no data, full content, and loading.
 */
package com.taobao.ju.android.ui.common;

public interface PageStateSupport {
    /**
     * 没有网络
     */
    void setPageModeNoNetwork();

    /**
     * 没有数据
     */
    void setPageModeNoData();

    /**
     * 整个页面显示
     */
    void setPageModeContent();

    /**
     * 加载中
     */
    void setPageModeLoading();
}
