/*
 * Contract for the activity-component presenter; it adds no methods beyond the common presenter
 * ones.
 */
package com.taobao.tao.sku.presenter.components;

import com.taobao.tao.sku.presenter.base.IBasePresenter;
import com.taobao.verify.Verifier;

/**
 * 活动组件相关的 Presenter，用于处理活动组件显示的逻辑。
 */
public interface IComponentPresenter extends IBasePresenter {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;
}
