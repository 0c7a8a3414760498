/*
 * Base for the SKU presenters. It stores the model, display DTO, tracking params and context that
 * its setters receive. It also provides visibility and destroy hooks that do nothing, and an
 * onBack that always returns false. Subclasses read the protected fields directly and override
 * only the hooks they need.
 */
package com.taobao.tao.sku.presenter.base;

import android.content.Context;

import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.model.display.SkuDisplayDTO;
import com.taobao.verify.Verifier;

import java.util.Map;

public abstract class AbstractBasePresenter implements IBasePresenter {

    protected NewSkuModel skuModel;

    protected Map<String, String> mandatoryTrackParams;

    protected SkuDisplayDTO displayInfo;

    protected Context context;

    public AbstractBasePresenter() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void setSkuModel(NewSkuModel skuModel) {
        this.skuModel = skuModel;
    }

    @Override
    public void setMandatoryTrackParams(Map<String, String> params) {
        this.mandatoryTrackParams = params;
    }

    @Override
    public void setDisplayDTO(SkuDisplayDTO info) {
        this.displayInfo = info;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Returning false leaves the back key to the system unless a subclass overrides this.
     */
    @Override
    public boolean onBack() {
        return false;
    }

    @Override
    public void onInvisible() {

    }

    @Override
    public void onVisible() {

    }

    @Override
    public void destroy() {
        // nothing to do here
    }

}
