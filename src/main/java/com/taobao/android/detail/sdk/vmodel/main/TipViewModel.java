/*
 * Holds a tip's text, read from the component mapping's "text" key, and hides the tip when that
 * text is missing or empty.
 */
package com.taobao.android.detail.sdk.vmodel.main;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

/**
 * 提示
 */
public class TipViewModel extends MainViewModel {

    public String text;

    public TipViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);

        if (component != null && component.mapping != null) {
            text = component.mapping.getString("text");
        }
    }

    @Override
    public boolean isValid() {
        // Null or empty text is invalid outright; otherwise the parent's own validity check
        // decides.
        return TextUtils.isEmpty(text) ? false : super.isValid();
    }

    @Override
    public int getViewModelType() {
        return 30005;
    }
}
