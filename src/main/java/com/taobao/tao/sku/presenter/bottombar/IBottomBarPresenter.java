package com.taobao.tao.sku.presenter.bottombar;

import com.taobao.tao.sku.presenter.base.IBasePresenter;

/**
 * 底部购买行为承载视图Presenter接口
 */
public interface IBottomBarPresenter extends IBasePresenter {

    /**
     * 当bottom bar样式发生变化
     * @param bottomBarStyle 选择bar的样式
     */
    void onBottomBarStyleChanged(String bottomBarStyle);

    /**
     * 当购买按钮被点击的时候.
     */
    void onBuyBtnClicked();

    /**
     * 当加入购物车按钮被点击的时候.
     */
    void onCartBtnClicked();

    /**
     * 当确定按钮被点击时
     */
    void onConfirmBtnClicked();
}
