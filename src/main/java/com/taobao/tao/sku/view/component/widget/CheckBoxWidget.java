/*
 * Multi-select variant of the component widget: a tap toggles one chip without clearing the
 * others. The selection is then sent on, marked as a buy-related click.
 */
package com.taobao.tao.sku.view.component.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.detail.sdk.model.sku.BaseSkuInputComponent;
import com.taobao.android.detail.sdk.model.sku.SkuCheckBoxData;
import com.taobao.tao.sku.presenter.components.IComponentPresenter;
import com.taobao.tao.sku.view.component.IComponentView;

import java.util.List;

public class CheckBoxWidget extends ComponentWidget {
    
    public CheckBoxWidget(Context context, ViewGroup container, BaseSkuInputComponent component,
                          IComponentPresenter presenter, IComponentView view) {
        super(context, container, component, presenter, view);
        // init already runs here, so the drawer does not call it again for this type.
        super.init();
    }
    
    
    @Override
    protected List<BaseSkuInputComponent.Element> getElements(BaseSkuInputComponent component) {
        // Assumes check-box data; the drawer creates this widget only for that type.
        return ((SkuCheckBoxData) component).elements;
    }
    
    @Override
    public void onClick(View view) {
        CheckView cv = (CheckView) view;
        cv.click();
        // Passing true marks the change as a buy-related click, whereas the radio widget passes
        // false.
        refreshSelection(true);
    }
}
