/*
 * Serializable view contract: root view access, visibility callbacks and a destroy hook.
 */
package com.taobao.tao.detail.ui.base;

import android.view.View;

import java.io.Serializable;

/**
 * View 接口
 * 
 */
public interface IView extends Serializable{

    /**
     * 获取 rootView
     */
    View getRootView();

    /**
     * 显示时调用
     */
    void onVisible();

    /**
     * 不显示时调用
     */
    void onInvisible();
    
    void destroy();

}
