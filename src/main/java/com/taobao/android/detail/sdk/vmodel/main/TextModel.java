/*
 * Reads a single text value from the component mapping and treats the model as invalid when that
 * text is missing or empty.
 */
package com.taobao.android.detail.sdk.vmodel.main;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class TextModel extends ComponentViewModel {
    public String text;

    public TextModel(ComponentModel componentModel, NodeBundle oldNodeBundle)  {
        super(componentModel, oldNodeBundle);

        if (componentModel != null && componentModel.mapping != null) {
            text = componentModel.mapping.getString("text");
        }
    }

    @Override
    public boolean isValid() {
        // TextUtils.isEmpty covers both null and "", so a mapping without a "text" key fails here
        // before the superclass check is reached.
        if (TextUtils.isEmpty(text)) {
            return false;
        }

        return super.isValid();
    }

    @Override
    public int getViewModelType() {
        return 30005;
    }
}
