/*
 * Callbacks a property view uses to report value buttons toggled, by separate or joined ids, and a
 * value selected.
 */
package com.taobao.tao.sku.presenter.property;

import com.taobao.tao.sku.presenter.base.IBasePresenter;

public interface IPropertyPresenter extends IBasePresenter {
	void onPropValueBtnClicked(String propId, String valueId, boolean isChecked);
	void onPropValueBtnClicked(String propValueId, boolean isChecked);
	void onPropValueSelected(String propValueId);
}
