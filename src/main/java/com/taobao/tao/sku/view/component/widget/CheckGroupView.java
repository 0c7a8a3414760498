/*
 * Multi-select version of the option group. It reuses the parent's view building and value string,
 * but reads CheckBox elements and lets each tap toggle one option on its own.
 */
package com.taobao.tao.sku.view.component.widget;

import android.content.Context;
import android.view.View;

import com.taobao.detail.domain.component.BaseInputView;
import com.taobao.detail.domain.component.CheckBox;
import com.taobao.tao.detail.ui.widget.AutoWrapLineLayout;
import com.taobao.verify.Verifier;

import java.util.List;
import java.util.Map;

public class CheckGroupView extends RadioGroupView {
    public CheckGroupView(Context paramContext, AutoWrapLineLayout paramAutoWrapLineLayout, BaseInputView paramBaseInputView, Map<String, String> paramMap) {
        super(paramContext, paramAutoWrapLineLayout, paramBaseInputView, paramMap);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * The parent constructor calls this before this class's constructor body runs. That works
     * because the method reads only its argument.
     */
    @Override
    protected List<BaseInputView.Element> getElements(BaseInputView paramBaseInputView) {
        return ((CheckBox) paramBaseInputView).elements;
    }

    /**
     * Unlike the radio rule, a tap simply toggles the tapped option, so every option can end up
     * cleared; updateValue then removes the group key from the map.
     */
    @Override
    public void onClick(View paramView) {
        ((CheckView) paramView).click();
        updateValue();
    }
}
