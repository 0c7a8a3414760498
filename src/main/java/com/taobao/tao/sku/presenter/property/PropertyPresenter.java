/*
 * Mirrors the SKU model's property values in a property view and sends button toggles back to the
 * model. Once a model is set, this presenter listens for changes to the checked values.
 * notifyDataSetChanged draws the property list and its check state, while the listener callback
 * refreshes only the check state. destroy removes the listener.
 */
package com.taobao.tao.sku.presenter.property;

import com.taobao.android.detail.sdk.model.node.SkuBaseNode;
import com.taobao.android.detail.sdk.utils.common.SkuPropPathUtils;
import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.presenter.base.AbstractPresenter;
import com.taobao.tao.sku.view.property.IPropertyView;

import java.util.List;

public class PropertyPresenter extends AbstractPresenter implements NewSkuModel.PropValueChangedListener, IPropertyPresenter {

    private IPropertyView propertyView;

    public PropertyPresenter(IPropertyView propertyView) {
        this.propertyView = propertyView;
    }

    @Override
    public void setSkuModel(NewSkuModel skuModel) {
        super.setSkuModel(skuModel);
        if (this.skuModel != null) {
            this.skuModel.registerPropValueChangedListener(this);
        }
    }

    @Override
    public void onPropValueBtnClicked(String propId, String valueId, boolean isChecked) {
        // Joins the two ids into one property-value id and calls the single-id overload, so both
        // entry points reach the model the same way.
        onPropValueBtnClicked(SkuPropPathUtils.joinPropValueId(propId, valueId), isChecked);
    }

    @Override
    public void notifyDataSetChanged() {
        // Assumes a model has been set; the list is drawn before the checked and uncheckable ids
        // are applied to it.
        List<SkuBaseNode.SkuProperty> skuProperties = skuModel.getSkuProps();
        if (propertyView != null) {
            propertyView.setPropertyList(skuProperties);
            List<String> checkedKvs = skuModel.getCheckedPropValueIdList();
            List<String> uncheckablePropValueIds = skuModel.getUncheckablePropValueIdList();
            propertyView.updateCheckStatus(checkedKvs, uncheckablePropValueIds);
        }
    }

    @Override
    public void onPropValueBtnClicked(String propValueId, boolean isChecked) {
        if (skuModel == null) {
            return;
        }

        if (isChecked) {
            skuModel.checkPropValueId(propValueId);
        } else {
            skuModel.unCheckPropValueId(propValueId);
        }
    }

    @Override
    public void onPropValueIdChanged(List<String> propValueId) {
        if (propertyView != null) {
            // The changed ids arrive as the checked set, and the uncheckable ids are read again
            // from the model on each change.
            List<String> uncheckablePropValueIds = skuModel.getUncheckablePropValueIdList();
            propertyView.updateCheckStatus(propValueId, uncheckablePropValueIds);
        }
    }

    @Override
    public void onPropValueSelected(String propValueId) {
        if (propertyView != null) {
            propertyView.onPropValueAdded(propValueId);
        }
    }

    public void destroy() {
        if (this.skuModel != null) {
            this.skuModel.unRegisterPropValueChangedListener(this);
        }
    }
}
