/*
 * Opens a SingleSelectPanel for a SelectComponent and wires it to a BasicOptionSelectListener, so
 * the option the user picks is written back into that component.
 */
package com.taobao.android.purchase.kit.action;

import android.app.Activity;

import com.taobao.android.purchase.kit.view.panel.SingleSelectPanel;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectComponent;

public final class ShowBasicSingleSelectEvent extends PurchaseEventSubscriber {

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        super.handleEvent(event);
        SelectComponent selectComponent = (SelectComponent) event.component;
        final Activity context = (Activity) event.context;
        final SingleSelectPanel panel = new SingleSelectPanel(context);
        // Unlike the listener in ShowSingleSelectEvent, this one stores the chosen id without
        // looking it up among the options first.
        final BasicOptionSelectListener l = new BasicOptionSelectListener(this, selectComponent);
        // The listener is attached before show, so it is in place when the panel appears.
        panel.setOnSelectListener(l);
        panel.show(selectComponent);
        return EventResult.SUCCESS;
    }
}
