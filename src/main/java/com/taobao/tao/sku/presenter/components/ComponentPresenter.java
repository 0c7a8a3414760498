/*
 * Connects the SKU model's extension input components to a component view. Once a model is set,
 * this presenter registers for the model's extension-component changes. notifyDataSetChanged
 * either draws the model's component list or hides the view. The view's selections flow back into
 * the model through setExtKVS and uncheckExtKey, and each change the model reports comes back as a
 * single cell through onExtComponentChanged.
 */
package com.taobao.tao.sku.presenter.components;

import com.taobao.android.detail.sdk.model.sku.BaseSkuInputComponent;
import com.taobao.android.detail.sdk.model.sku.ExtSkuComponentModel;
import com.taobao.android.detail.sdk.utils.common.CollectionUtils;
import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.presenter.base.AbstractPresenter;
import com.taobao.tao.sku.view.component.IComponentView;
import com.taobao.tao.sku.view.component.SkuComponentView;

import java.util.ArrayList;

public class ComponentPresenter extends AbstractPresenter implements NewSkuModel.ExtComponentChangedListener, IComponentPresenter {

	private IComponentView componentView;

	/**
	 * The concrete view is kept only through the IComponentView interface, so later calls use just
	 * the interface methods.
	 */
	public ComponentPresenter(SkuComponentView componentView) {
		this.componentView = componentView;
	}

	/**
	 * get sku model
	 * 
	 * @return NewSkuModel
	 */
	public NewSkuModel getSkuModel() {
		return skuModel;
	}

	@Override
	public void setSkuModel(NewSkuModel skuModel) {
		super.setSkuModel(skuModel);
		// A null model is still passed to the parent, but it gets no listener, so the later
		// null-checked calls do nothing.
		if (skuModel != null) {
			skuModel.registerExtComponentChangedListener(this);
		}
	}

	@Override
	public void notifyDataSetChanged() {
		if (componentView != null) {
			// A missing model and an empty or null component list both hide the view instead of
			// drawing it.
			if (skuModel == null) {
				componentView.hideView(true);
				return;
			}

			ArrayList<BaseSkuInputComponent> components = skuModel.getSkuComponents();
			if (CollectionUtils.isEmpty(components)) {
				componentView.hideView(true);
				return;
			}
			componentView.drawComponents(components);
		}
	}

	@Override
	public void setExtKVS(String compId, String itemKey, boolean checkStatus, boolean isCheckbox) {
		if (skuModel != null) {
			skuModel.setExtComponentParams(compId, itemKey, checkStatus, isCheckbox);
		}
	}

	@Override
	public void uncheckExtKey(String compId) {
		if (skuModel != null) {
			skuModel.uncheckExtComponentKey(compId);
		}
	}

	@Override
	public void onExtComponentChanged(ExtSkuComponentModel changedCompCell) {
		if (componentView != null) {
			componentView.updateExtSkuComponent(changedCompCell);
		}
	}
}
