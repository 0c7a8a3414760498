/*
 * Base for views that render one Component: makeView(Object) delegates to the subclass makeView,
 * which must assign the shared view field, and bindData(Component) stores the component, lets the
 * subclass fill its widgets, then applies status. So makeView must run before the first bind.
 */
package com.taobao.android.purchase.kit.component;

import android.content.Context;
import android.view.View;

import com.taobao.android.trade.protocol.TradeViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;

public abstract class ComponentHolder implements TradeViewHolder<Component, Object> {


    protected Context context;

    protected View view;

    protected Component component;

    @Override
    public View makeView(Object object) {
        return makeView();
    }

    public ComponentHolder(Context context) {
        this.context = context;
    }

    @Override
    public boolean bindData(Component object) {
        component = object;
        bindData();
        // Runs after the subclass bind, so isEnabled overrides can use values that bind has just
        // computed.
        setStatus();
        return true;
    }

    public void setStatus() {
        ComponentStatus status = component.getStatus();
        view.setVisibility(status == ComponentStatus.HIDDEN ? View.GONE : View.VISIBLE);

        setEnabled();
    }

    public void setEnabled() {
        view.setEnabled(isEnabled());
    }

    public boolean isEnabled() {
        return component.getStatus() != ComponentStatus.DISABLE;
    }

    protected abstract void bindData();

    protected abstract View makeView();

}
