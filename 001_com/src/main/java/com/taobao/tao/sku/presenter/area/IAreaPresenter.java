/*
 * Declares the area chooser's presenter contract: a handler for the choose-area button, plus the
 * back handling inherited from IBasePresenter and declared again here.
 */
package com.taobao.tao.sku.presenter.area;

import com.taobao.tao.sku.presenter.base.IBasePresenter;
import com.taobao.verify.Verifier;

public interface IAreaPresenter extends IBasePresenter {
    public static Class injectedClass = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    public void onChoseAreaBtnClicked();

    /**
     * 返回，若返回true表示已处理返回事件
     */
    @Override
    public boolean onBack();
}
