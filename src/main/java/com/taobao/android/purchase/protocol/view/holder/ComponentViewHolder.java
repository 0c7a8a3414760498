/*
 * Base holder that builds a component's view, records the component on binding and then applies
 * its status: HIDDEN hides the view and DISABLE disables it. Subclasses supply makeView() and
 * bindData(). makeView(Object) has to run before binding, because updateVisibility and setEnabled
 * do nothing while view is null.
 */
package com.taobao.android.purchase.protocol.view.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.purchase.protocol.event.EventSourceLinker;
import com.taobao.android.trade.protocol.TradeViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;

abstract public class ComponentViewHolder implements TradeViewHolder<Component, Object> {

    public Context     context;
    public Component component;
    public View      view;

    @Override
    public View makeView(Object parent) {
        view = makeView();
        EventSourceLinker.linkEventSource(context, this);
        if (parent != null && parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent;
            // When the parent is a ViewGroup other than the built view, the built view is added to
            // it filling both dimensions. The view field then refers to the parent, so later
            // visibility and enabled changes act on the parent, not the inner view.
            if (viewGroup != view) {
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                viewGroup.addView(view, layoutParams);
                view = viewGroup;
            }
        }
        return view;
    }

    public ComponentViewHolder(Context context) {
        this.context = context;
    }


    @Override
    public boolean bindData(Component component) {
        // Stored first so that the subclass bindData() and setStatus() both see the new component.
        this.component = component;
        bindData();
        setStatus();
        return true;
    }

    protected abstract View makeView();

    protected abstract void bindData();

    public void setStatus() {
        updateVisibility();
        setEnabled();
    }

    private void updateVisibility() {
        if (view == null || component == null) {
            return;
        }
        ComponentStatus status = this.component.status;
        if (status == ComponentStatus.HIDDEN) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void setEnabled() {
        if (view != null) {
            view.setEnabled(isEnabled());
        }
    }

    public boolean isEnabled() {
        if (component == null) {
            return false;
        }
        ComponentStatus status = component.status;
        return status != ComponentStatus.DISABLE;
    }

}
