/*
 * Base for the SKU presenters, holding the model, display settings and context that subclasses
 * read when they refresh. The setters only store references and trigger nothing, and the lifecycle
 * hooks are empty defaults.
 */
package com.taobao.tao.sku.presenter.base;

import android.content.Context;

import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.entity.dto.DisplayDTO;

public abstract class AbstractPresenter implements IBasePresenter {

    protected NewSkuModel skuModel;
    protected DisplayDTO displayDTO;
    protected Context context;

    @Override
    public void setSkuModel(NewSkuModel skuModel) {
        this.skuModel = skuModel;
    }

    @Override
    public void setDisplayDTO(DisplayDTO displayDTO) {
        this.displayDTO = displayDTO;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Returns false so back presses pass on unless a subclass handles them.
     */
    @Override
    public boolean onBack() {
        return false;
    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }

    @Override
    public void destroy() {

    }
}
