/*
 * Abstract base for SKU presenters: it holds the context, SKU model and display data handed in
 * through setters, and gives empty lifecycle callbacks for subclasses to override.
 */
package com.taobao.tao.sku.presenter.base;

import android.content.Context;

import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.entity.dto.DisplayDTO;

public abstract class  BasePresenter implements IBasePresenter {
    /**
     * These three fields stay null until their setters run, so subclasses must not read them
     * before then.
     */
    protected Context mContext;
    protected NewSkuModel mSkuModel;
    protected DisplayDTO mDisplayDTO;
    @Override
    public void setSkuModel(NewSkuModel skuModel) {
        mSkuModel = skuModel;
    }

    @Override
    public void setDisplayDTO(DisplayDTO displayDTO) {
        mDisplayDTO = displayDTO;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    @Override
    public void destroy() {

    }

    @Override
    public void onInvisible() {

    }

    @Override
    public void onVisible() {

    }

    @Override
    public boolean onBack() {
        // Returns false unless a subclass overrides it.
        return false;
    }
}
