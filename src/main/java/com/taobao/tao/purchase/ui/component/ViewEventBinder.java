/*
 * The binder handed to EventCenter for one holder. Each bind call turns an event name into a
 * ViewClickListener on the given view.
 */
package com.taobao.tao.purchase.ui.component;

import android.view.View;

import com.taobao.android.magic.event.EventBinder;
import com.taobao.verify.Verifier;

class ViewEventBinder implements EventBinder {
    final ComponentViewHolder holder;
    
    ViewEventBinder(ComponentViewHolder holder) {
        this.holder = holder;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void bind(String name, Object event) {
        // The event object must be a View; any other type fails this cast.
        this.bindClick(name, (View)event);
    }

    public void bindClick(String name, View target) {
        // Replaces any click listener already on the target.
        target.setOnClickListener(new ViewClickListener(this, name));
    }
}
