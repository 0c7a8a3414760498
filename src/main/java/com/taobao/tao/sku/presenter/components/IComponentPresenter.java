/*
 * Actions a component view calls to write extension-component choices into the SKU model, plus
 * access to that model.
 */
package com.taobao.tao.sku.presenter.components;

import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.presenter.base.IBasePresenter;

public interface IComponentPresenter extends IBasePresenter {
    void setExtKVS(String compId, String itemKey, boolean checkStatus, boolean isCheckbox);

    void uncheckExtKey(String compId);

    /**
     * Get sku model
     *
     * @return NewSkuModel
     */
    NewSkuModel getSkuModel();
}
