/*
 * Adds bottom-bar callbacks to the common presenter contract: cart, buy and confirm clicks passed
 * on by the framework, and a notice when the bar's style changes.
 */
package com.taobao.tao.sku.presenter.bottombar;

import com.taobao.tao.sku.presenter.base.IBasePresenter;
import com.taobao.verify.Verifier;

/**
 * 底部操作区 Presenter,负责处理底部各种按钮的逻辑处理。
 */
public interface IBottomBarPresenter extends IBasePresenter {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    /**
     * 因为控件点击事件会由框架监听，所以在框架中会将该点击事件传递给此方法，在此方法中处理购物车点击事件的逻辑。
     */
    void onCartBtnClicked();

    /**
     * 因为控件点击事件会由框架监听，所以在框架中会将该点击事件传递给此方法，在此方法中处理购买按键事件的逻辑。
     */
    void onBuyBtnClicked();

    /**
     * 因为控件点击事件会由框架监听，所以在框架中会将该点击事件传递给此方法，在此方法中处理确认按钮按键事件的逻辑。
     */
    void onConfirmBtnClicked();

    /**
     * 底部操作区面板风格发生变化时会调用此方法通知 Presenter，根据不同的风格进行相应的处理。
     */
    void onBottomBarStyleChanged(String style);
}
