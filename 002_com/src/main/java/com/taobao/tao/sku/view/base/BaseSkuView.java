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
    public IMainView mainView;

    public void setMainView(IMainView mainView){
        this.mainView = mainView;
    }

    public void setPresenter(T presenter){
        this.presenter = presenter;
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
