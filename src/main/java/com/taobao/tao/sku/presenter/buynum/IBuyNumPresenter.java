package com.taobao.tao.sku.presenter.buynum;

import com.taobao.tao.sku.presenter.base.IBasePresenter;

/**
 * 商品购买数量Presenter接口
 */
public interface IBuyNumPresenter extends IBasePresenter {

    /**
     * 当增加按钮被点击时
     */
    void onIncrementBtnClicked();

    /**
     * 当减少按钮被点击时
     */
    void onDecrementBtnClicked();

}
