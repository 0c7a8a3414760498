/*
 * Contract for picking an order count, checking input against a maximum, and reading that maximum.
 */
package com.taobao.tao.sku.presenter.buynum;

import com.taobao.tao.sku.presenter.base.IBasePresenter;

/**
 * 下单件数选择
 */
public interface ISelectNumberPresenter extends IBasePresenter {

    void updateBuyNumber(long buyNumber);

    boolean isInputNumberExceed(long inputNumber);

    long getMaxDonateNumber();
}
