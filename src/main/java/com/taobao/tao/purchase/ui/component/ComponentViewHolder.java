/*
 * Base class for row holders that get their data from a Component. initView builds the row through
 * makeView, then registers this holder with EventCenter through a ViewEventBinder. bindComponent
 * stores the component and calls bindData to fill the views. initView must run before
 * bindComponent, because subclasses look up their views inside makeView.
 */
package com.taobao.tao.purchase.ui.component;

import android.content.Context;
import android.view.View;

import com.taobao.android.magic.event.EventCenter;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;

public abstract class ComponentViewHolder {
    protected Context context;
    /**
     * Null until the first bindComponent call. ViewClickListener also reads it at click time.
     */
    protected Component component;
    
    public ComponentViewHolder(Context context) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.context = context;
    }
    
    public View initView(){
        View view = makeView();
        EventCenter.bindEventSource(this, new ViewEventBinder(this));
        return view;
    }
    
    public void bindComponent(Component component) {
        this.component = component;
        bindData();
    }
    
    protected abstract View makeView();
    
    protected abstract void bindData();
    
}
