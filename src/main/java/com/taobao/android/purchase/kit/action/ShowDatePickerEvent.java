/*
 * Opens a DatePickerPanel for a DatePickerComponent and wires two listeners: one checks candidate
 * dates against the component, and the other stores the chosen date. It then records a profiling
 * event and shows the panel.
 */
package com.taobao.android.purchase.kit.action;

import android.app.Activity;

import com.taobao.android.purchase.kit.view.panel.DatePickerPanel;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.purchase.protocol.inject.account.ProfilerHolder;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.DatePickerComponent;

public final class ShowDatePickerEvent extends PurchaseEventSubscriber {

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        super.handleEvent(event);
        DatePickerComponent datePickerComponent = (DatePickerComponent) event.component;
        DatePickerPanel panel = new DatePickerPanel((Activity) event.context);
        panel.setOnDateSelectedListener(new DateSelectedListener(this, datePickerComponent));
        panel.setOnDateChangedListener(new DateChangedListener(this, datePickerComponent));
        // The click is recorded before the panel is displayed, once per handled event.
        ProfilerHolder.commitDatePickerClickedEvent();
        // The panel receives the component's date-picker base rather than the component itself.
        panel.show(datePickerComponent.getDatePickerBase());
        return EventResult.SUCCESS;
    }
}
