/*
 * Declares the area presenter's entry point for opening the picker and handling back.
 */
package com.taobao.tao.sku.presenter.area;

import com.taobao.tao.sku.presenter.base.IBasePresenter;

public interface IAreaPresenter extends IBasePresenter {
    public void onChoseAreaBtnClicked();

    public boolean onBack();
}
