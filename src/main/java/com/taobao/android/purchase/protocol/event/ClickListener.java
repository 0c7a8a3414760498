/*
 * Posts a PurchaseEvent on the context's EventBus2 each time the bound View is clicked.
 */
package com.taobao.android.purchase.protocol.event;

import android.view.View;

import com.taobao.android.trade.event.EventBus2;

class ClickListener implements View.OnClickListener {

    final ClickEventBinder binder;
    final BindEvent event;

    ClickListener(ClickEventBinder binder, BindEvent event) {
        this.event = event;
        this.binder = binder;
    }

    @Override
    public void onClick(View view) {
        // The holder's component is read at click time, so rebinding the holder to another
        // component changes what later clicks carry.
        EventBus2.getInstance(binder.context).postEvent(
                new PurchaseEvent(binder.context, binder.viewHolder.component, event.value()));
    }
}
