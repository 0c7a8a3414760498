package com.taobao.android.detail.kit.inject.definition;

import com.taobao.tao.purchase.inject.Definition;

/**
 * 视图拦截
 */
public interface ViewInterceptor extends Definition {
    /**
     * 获取空页面的视图
     *
     * @return 视图接口
     */
    ViewWrapper getEmptyViewWrapper();

    /**
     * 获取报错页的视图
     *
     * @return 视图接口
     */
    ErrorViewWrapper getErrorViewWrapper();

    /**
     * 获取loading视图
     *
     * @return 视图接口
     */
    ViewWrapper getLoadingViewWrapper();

}
