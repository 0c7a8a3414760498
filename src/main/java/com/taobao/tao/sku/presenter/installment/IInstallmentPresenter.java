/*
 * A single callback a view uses to report a tapped installment option and whether it is now
 * selected.
 */
package com.taobao.tao.sku.presenter.installment;

import com.taobao.tao.sku.entity.bean.InstallmentVO;
import com.taobao.tao.sku.presenter.base.IBasePresenter;

public interface IInstallmentPresenter extends IBasePresenter {
    void onInstallmentItemClicked(InstallmentVO item, boolean isSelected);
}
