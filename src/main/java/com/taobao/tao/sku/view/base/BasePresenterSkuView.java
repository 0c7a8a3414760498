/*
 * Base for sub-views that are wired to a presenter and to the main view through setters. hideView
 * switches the root between GONE and VISIBLE, so a hidden view takes no layout space. It does
 * nothing while getRootView returns null.
 */
package com.taobao.tao.sku.view.base;

import android.view.View;

import com.taobao.tao.sku.presenter.base.IBasePresenter;
import com.taobao.tao.sku.view.IMainView;
import com.taobao.verify.Verifier;

public abstract class BasePresenterSkuView<T extends IBasePresenter> implements IBaseSkuView {
    public T presenter;
    protected IMainView mainView;
    public BasePresenterSkuView() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public void setMainView(IMainView mainView) {
        this.mainView = mainView;
    }

    public void setPresenter(T presenter) {
        this.presenter = presenter;
    }

    @Override
    public void hideView(boolean hide) {
        if(getRootView() != null) {
           getRootView().setVisibility(hide? View.GONE: View.VISIBLE);
        }
    }

    @Override
    public abstract View getRootView();
}
