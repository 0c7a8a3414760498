/*
 * Base holder that builds a component's view, wires its annotated fields to click events and
 * applies the component's status. makeView(Object) asks the subclass for the view, links event
 * sources, then may wrap the view in a supplied container. bindData stores the component, lets the
 * subclass fill the view, then applies visibility and enabled state to the stored view, which may
 * be that container.
 */
package com.taobao.android.purchase.protocol.view.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.purchase.protocol.event.EventLinker;
import com.taobao.android.trade.protocol.TradeViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;

public abstract class ComponentViewHolder implements TradeViewHolder <Component,Object> {

    public Context context;
    public Component component;
    public View view;

    /**
     * Returns the container when it is a ViewGroup other than the new view, otherwise the view
     * itself.
     */
    @Override
    public View makeView(Object viewContainer) {
        view = makeView();
        // Annotated fields are read here, so the subclass must assign them inside makeView() for
        // them to get click listeners.
        EventLinker.linkEventSource(context,this);

        if (viewContainer != null && viewContainer instanceof ViewGroup) {
            ViewGroup container = (ViewGroup) viewContainer;
            if (container != view) {
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                container.addView(view, lp);
                // From here on, visibility and enabled changes apply to the container, not the
                // inner view.
                view = container;
            }
        }
        return view;
    }

    protected abstract View makeView();

    public ComponentViewHolder(Context context){
        this.context = context;
    }

    @Override
    public boolean bindData(Component data) {
        this.component = data;
        bindData();
        setStatus();
        return true;
    }

    protected abstract void bindData();

    public void setStatus() {
        updateVisibility();
        setEnabled();
    }

    private void updateVisibility() {
        if (view != null && component != null) {
            ComponentStatus newStatus = component.getStatus();
            // Only HIDDEN hides the view; DISABLE and any other status leave it visible.
            int visibility = newStatus == ComponentStatus.HIDDEN ? View.GONE : View.VISIBLE;
            view.setVisibility(visibility);
        }
    }

    public void setEnabled() {
        if (view != null) {
            view.setEnabled(isEnabled());
        }
    }

    public boolean isEnabled() {
        // A null component counts as disabled.
        return !(component == null || component.getStatus() == ComponentStatus.DISABLE);
    }

}
