/*
 * Click listener set by ViewEventBinder: each tap posts a PurchaseEvent to the context's
 * EventCenter, built from the binder's context, the holder's component as read at click time, and
 * the annotation's value.
 */
package com.taobao.android.purchase.protocol.event;

import android.view.View;

import com.taobao.android.trade.event.EventCenter;

final class ViewClickListener implements View.OnClickListener {

    final ViewEventBinder binder;

    final BindEvent event;

    ViewClickListener(ViewEventBinder binder, BindEvent event) {
        this.binder = binder;
        this.event = event;
    }


    @Override
    public final void onClick(View v) {
        EventCenter.getInstance(binder.context).postEvent(new PurchaseEvent(binder.context, binder.viewHolder.component, event.value()));
    }
}
