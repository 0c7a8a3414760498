/*
 * Adds a dTMHeight attribute to the image view constructor it extends. The value is read as a dp
 * number, converted to pixels and written into the view's existing layout params.
 */
package com.taobao.android.order.kit.dynamic.view;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.taobao.android.dinamic.dinamic.DinamicAttr;
import com.taobao.android.dinamic.ext.component.constructor.TImageViewConstructor;
import com.taobao.android.dinamic.ext.component.view.TImageView;
import com.taobao.android.order.kit.utils.Tools;

public class TMImageViewConstructor extends TImageViewConstructor {
    public static final String VIEW_TAG = "TMImageView";

    @DinamicAttr(attrSet = "dTMHeight")
    public void setDynamicHeight(TImageView view, CharSequence value) {
        if (view == null || TextUtils.isEmpty(value)) {
            return;
        }
        float newDPValue = 0;
        boolean valid = true;
        // A non-numeric value such as "abc" leaves the height untouched instead of throwing, while
        // "40" becomes 40dp converted to pixels.
        try {
            newDPValue = Float.parseFloat(value.toString());
        } catch (Throwable e) {
            valid = false;
        }
        if (valid) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Without layout params there is nothing to resize, so the value is dropped.
            if (params != null) {
                params.height = Tools.dp2px(view.getContext(), newDPValue);
                view.setLayoutParams(params);
            }
        }
    }
}
