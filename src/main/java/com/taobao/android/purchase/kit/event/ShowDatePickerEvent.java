/*
 * Shows a DatePickerPanel for a DatePickerComponent. Two listeners share the component:
 * DateChangedListener checks each candidate time with isValidWeekday, and DateSelectedListener
 * stores the confirmed time. A profiler event is committed before the panel appears.
 */
package com.taobao.android.purchase.kit.event;

import android.app.Activity;

import com.taobao.android.purchase.kit.view.panel.DatePickerPanel;
import com.taobao.android.purchase.protocol.event.ComponentEvent;
import com.taobao.android.purchase.protocol.event.ComponentEventSubscriber;
import com.taobao.android.purchase.protocol.inject.account.ProfilerHolder;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.DatePickerComponent;

public class ShowDatePickerEvent extends ComponentEventSubscriber {

    @Override
    public EventResult handleEvent(ComponentEvent event) {
        super.handleEvent(event);
        DatePickerComponent component = (DatePickerComponent) event.component;
        DatePickerPanel datePickerPanel = new DatePickerPanel((Activity) event.context);
        // Both listeners are set before show, so they are in place for the first change the user
        // makes.
        datePickerPanel.setOnDateSelectedListener(new DateSelectedListener(this, component));
        datePickerPanel.setOnDateChangedListener(new DateChangedListener(this, component));

        ProfilerHolder.commitDatePickerClickedEvent();

        // The panel receives getDatePickerBase rather than the component itself, so the listeners
        // set above are its way back to the component.
        datePickerPanel.show(component.getDatePickerBase());
        return EventResult.SUCCESS;
    }

}
