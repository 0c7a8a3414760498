package com.taobao.tao.sku.view.base;

import android.view.View;

import com.taobao.tao.sku.presenter.base.IBasePresenter;
import com.taobao.tao.sku.view.IMainView;

/**
 * Base for SKU sub-views. Presenter and main view are injected after construction and stay null
 * until set.
 */
public abstract class BaseSkuView<T extends IBasePresenter> implements IBaseSkuView {

    public T presenter;
    /** The same presenter, under the name most views read. */
    public T mPresenter;
    public IMainView mainView;
    /** The same main view, under the name most views read. */
    public IMainView mMainView;

    public void setMainView(IMainView mainView){
        this.mainView = mainView;
        this.mMainView = mainView;
    }

    public void setPresenter(T presenter){
        this.presenter = presenter;
        this.mPresenter = presenter;
    }

    @Override
    public void hideView(boolean hide) {
        // A null root view makes hideView a no-op.
        if (getRootView() != null){
            getRootView().setVisibility(hide ? View.GONE : View.VISIBLE);
        }
    }

    public abstract View getRootView();
}
