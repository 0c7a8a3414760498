/*
 * Adds plus and minus click callbacks for the purchase-quantity area to the common presenter
 * lifecycle; the framework passes the clicks on to these methods.
 */
package com.taobao.tao.sku.presenter.buynum;

import com.taobao.tao.sku.presenter.base.IBasePresenter;
import com.taobao.verify.Verifier;

/**
 * “购买数量”区域对应的 Presenter，主要处理点击加号、减号的的事件。
 */
public interface IBuyNumPresenter extends IBasePresenter {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    /**
     * 在“购买数量”加 1 的时候，框架把此点击事件传递过来，在此处理加 1 以后界面显示。
     */
    void onIncrementBtnClicked();

    /**
     * 在“购买数量”减 1 的时候，框架把此点击事件传递过来，在此处理减 1 以后界面显示。
     */
    void onDecrementBtnClicked();
}
