package com.taobao.tao.sku.presenter.service;

import com.taobao.tao.sku.presenter.base.IBasePresenter;

/**
 * isClicked true checks the service on the model, and false unchecks it.
 */
public interface IServicePresenter extends IBasePresenter {
    /**
     * On service item clicked
     *
     * @param serviceId String
     * @param isClicked boolean
     */
    void onServiceItemClicked(String serviceId, boolean isClicked);
}
