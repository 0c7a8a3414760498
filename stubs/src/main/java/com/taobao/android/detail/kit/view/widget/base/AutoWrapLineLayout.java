// Stand-in for the detail kit's AutoWrapLineLayout (outside code that nobody holds): lays its children out in lines that wrap, as the SKU panel's layout does.
package com.taobao.android.detail.kit.view.widget.base;

import android.content.Context;
import android.util.AttributeSet;

public class AutoWrapLineLayout extends com.taobao.tao.sku.widget.AutoWrapLineLayout {
    public AutoWrapLineLayout(Context context) {
        super(context);
    }

    public AutoWrapLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
