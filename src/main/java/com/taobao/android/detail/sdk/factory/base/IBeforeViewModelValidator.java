package com.taobao.android.detail.sdk.factory.base;

import com.taobao.android.detail.sdk.model.node.NodeBundle;

/**
 * 组件过滤插件
 * 组件创建之前可以给指定的组件打上标绊子，阻止组件生成
 */
public interface IBeforeViewModelValidator {

    /**
     * @param key 组件key
     */
    boolean isValid(String key, NodeBundle nodeBundle);
}
