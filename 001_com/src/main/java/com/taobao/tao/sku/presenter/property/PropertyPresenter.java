/*
 * Connects property-value buttons to the SKU model's selection state. A click, with the id given
 * whole or joined from a property id and a value id, checks or unchecks that value in the model.
 * The model reports back through onPropValueIdChanged, which refreshes the checked and uncheckable
 * states on the view. notifyDataSetChanged first redraws the whole property list and then applies
 * the same states.
 */
package com.taobao.tao.sku.presenter.property;

import com.taobao.tao.detail.node.SkuBaseNode;
import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.newsku.util.PropValueIdUtils;
import com.taobao.tao.sku.presenter.base.AbstractBasePresenter;
import com.taobao.tao.sku.view.property.IPropertyView;
import com.taobao.verify.Verifier;

import java.util.List;

public class PropertyPresenter extends AbstractBasePresenter implements
        NewSkuModel.PropValueChangedListener, IPropertyPresenter {

    private IPropertyView view;

    public PropertyPresenter(IPropertyView view) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.view = view;
    }

    @Override
    public void setSkuModel(NewSkuModel skuModel) {
        super.setSkuModel(skuModel);
        if (this.skuModel != null) {
            this.skuModel.registerPropValueChangedListener(this);
        }
    }

    @Override
    public void onPropValueBtnClicked(String propId, String valueId, boolean checked) {
        onPropValueBtnClicked(PropValueIdUtils.joinPropValueId(propId, valueId), checked);
    }

    @Override
    public void notifyDataSetChanged() {
        // The model is read before the view check, so this expects setSkuModel to have been called
        // with a non-null model.
        List<SkuBaseNode.SkuProperty> data = skuModel.getSkuProps();
        if (view != null) {
            view.setPropertyList(data);
            view.updateCheckStatus(skuModel.getCheckedPropValueIdList(),
                    skuModel.getUncheckablePropValueIdList());
        }
    }

    @Override
    public void onPropValueBtnClicked(String propValueId, boolean checked) {
        if (skuModel != null) {
            // This method does not touch the view; view updates arrive through the registered
            // property-value listener.
            if (checked) {
                skuModel.checkPropValueId(propValueId);
            } else {
                skuModel.unCheckPropValueId(propValueId);
            }
        }
    }

    @Override
    public void onPropValueIdChanged(List<String> checkedList) {
        if (view != null) {
            // The event carries only the checked list, so the uncheckable list is fetched from the
            // model on each change.
            List<String> uncheckable = skuModel.getUncheckablePropValueIdList();
            view.updateCheckStatus(checkedList, uncheckable);
        }
    }

    @Override
    public void destroy() {
        if (skuModel != null) {
            skuModel.unRegisterPropValueChangedListener(this);
        }
    }

}
