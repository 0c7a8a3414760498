/*
 * Opens a SingleSelectPanel for a SelectComponent and attaches a BasicSingleSelectListener, so the
 * chosen option id is written back to the component.
 */
package com.taobao.android.purchase.kit.event;

import android.app.Activity;

import com.taobao.android.purchase.kit.view.panel.SingleSelectPanel;
import com.taobao.android.purchase.protocol.event.ComponentEvent;
import com.taobao.android.purchase.protocol.event.ComponentEventSubscriber;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectComponent;

public class ShowBasicSingleSelectEvent extends ComponentEventSubscriber {

    @Override
    public EventResult handleEvent(ComponentEvent event) {
        super.handleEvent(event);
        SelectComponent component = (SelectComponent)event.component;
        // event.context must be an Activity, or this cast throws ClassCastException.
        Activity context = (Activity)event.context;
        SingleSelectPanel singleSelectPanel = new SingleSelectPanel<>(context);
        // The listener is attached before show, so it is in place when the panel appears.
        singleSelectPanel.onSelectListener = new BasicSingleSelectListener(this, component);
        singleSelectPanel.show(component);
        return EventResult.SUCCESS;
    }
}
