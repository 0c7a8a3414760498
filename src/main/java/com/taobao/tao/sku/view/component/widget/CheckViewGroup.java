/*
 * Multi-select variant of the radio option group that reads its elements from check-box data. The
 * constructor publishes the initial selection itself. Each click calls click() on the tapped
 * option only, without turning other options off, and reports the joined selection with the click
 * flag set.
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

public class CheckViewGroup extends RadioViewGroup{

    public CheckViewGroup(Context context, ViewGroup autoWrapLineLayout,
                          BaseSkuInputComponent BaseInputView, IComponentPresenter presenter, IComponentView componentView) {
        super(context, autoWrapLineLayout, BaseInputView, presenter, componentView);
        super.init();
    }



    @Override
    protected List<BaseSkuInputComponent.Element> getElements(BaseSkuInputComponent BaseInputView) {
        List<BaseSkuInputComponent.Element> list = ((SkuCheckBoxData)BaseInputView).elements;
        return list;
    }



    @Override
    public void onClick(View v) {
        // Unlike the radio handler, this one neither checks other options off nor tracks the
        // click.
        CheckView checkView = (CheckView)v;
        checkView.click();
        setSelectedValue(true);
    }

}
