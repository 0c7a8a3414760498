/*
 * Contract for a pre-build check on a component key and its node data.
 */
package com.taobao.android.detail.sdk.factory.base;

import com.taobao.android.detail.sdk.model.node.DetailNodeBundle;

/**
 * 构造ViewModel相关之前的合法性校验。
 */
public interface IBeforeViewModelValidator {
    boolean isValid(String key, DetailNodeBundle node);
}
