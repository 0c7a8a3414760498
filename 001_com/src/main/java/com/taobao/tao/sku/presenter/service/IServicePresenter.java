/*
 * Presenter contract for the service section: it extends the base presenter with one callback
 * reporting that a service entry was checked or unchecked by id.
 */
package com.taobao.tao.sku.presenter.service;

import com.taobao.tao.sku.presenter.base.IBasePresenter;
import com.taobao.verify.Verifier;

/**
 * 说明:服务模块Presenter
 */
public interface IServicePresenter extends IBasePresenter {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    /**
     * 服务条目点击后的事件
     */
    void onServiceItemClicked(String serviceId, boolean checked);
}
