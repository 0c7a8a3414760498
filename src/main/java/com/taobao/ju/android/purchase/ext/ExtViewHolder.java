/*
 * Adapts an extension component to the purchase list's view-holder type. initView and
 * bindComponent delegate view creation and data binding to the wrapped component, while the base
 * makeView and bindData hooks do nothing.
 */
package com.taobao.ju.android.purchase.ext;

import android.content.Context;
import android.view.View;

import com.taobao.tao.purchase.ui.component.x;
import com.taobao.wireless.trade.mbuy.sdk.co.a_2;

public class ExtViewHolder extends x {
    private com.taobao.android.purchase.kit.component.a component2;

    public ExtViewHolder(Context context, com.taobao.android.purchase.kit.component.a component) {
        super(context);
        this.component2 = component;
    }

    @Override
    protected View makeView() {
        return null;
    }

    @Override
    protected void bindData() {

    }

    @Override
    public View initView() {
        return component2.makeView(null);
    }

    @Override
    public void bindComponent(a_2 component) {
        component2.bindData(component);
    }
}
