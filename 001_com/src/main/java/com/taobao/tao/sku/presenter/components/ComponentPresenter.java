/*
 * Shows the model's activity components or hides the component area. notifyDataSetChanged hides
 * the view when there is no model or the component list is empty. Otherwise it draws the list
 * along with the model's extra params. Without a view it does nothing.
 */
package com.taobao.tao.sku.presenter.components;

import com.taobao.detail.domain.component.BaseInputView;
import com.taobao.tao.newsku.util.NewSkuUtils;
import com.taobao.tao.sku.presenter.base.AbstractBasePresenter;
import com.taobao.tao.sku.view.component.ComponentSkuView;
import com.taobao.tao.sku.view.component.IComponentView;
import com.taobao.verify.Verifier;

import java.util.ArrayList;

public class ComponentPresenter extends AbstractBasePresenter implements
        IComponentPresenter {

    private IComponentView view;

    public ComponentPresenter(ComponentSkuView view) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.view = view;
    }

    @Override
    public void notifyDataSetChanged() {
        if (view != null) {
            if (skuModel == null) {
                view.hideView(true);
            } else {
                ArrayList<BaseInputView> data = skuModel.getSkuComponents();
                if (NewSkuUtils.isEmpty(data)) {
                    view.hideView(true);
                } else {
                    view.drawComponents(data, skuModel.getExparams());
                }
            }
        }
    }

}
