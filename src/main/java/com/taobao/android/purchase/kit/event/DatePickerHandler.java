/*
 * Shows a date picker panel for a date picker card. One listener writes the chosen date back into
 * the card, and another lets the card vet each date as it changes. The panel then opens at the
 * card's base date.
 */
package com.taobao.android.purchase.kit.event;

import android.app.Activity;

import com.taobao.android.purchase.kit.view.panel.DatePickerPanel;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.purchase.protocol.inject.hooks.ProfilerFacade;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.DatePickerComponent;

public class DatePickerHandler extends PurchaseEventSubscriber {

    @Override
    public EventResult handleEvent(PurchaseEvent event) {
        super.handleEvent(event);
        DatePickerComponent card = (DatePickerComponent) event.component;
        // event.context must be an Activity, or this cast throws before any panel exists.
        DatePickerPanel panel = new DatePickerPanel((Activity) event.context);
        panel.setOnDateSelectedListener(new DatePickerSelectListener(this, card));
        panel.setOnDateChangedListener(new DatePickerChangeListener(this, card));
        // The click is recorded with the profiler on every event, before the panel is shown.
        ProfilerFacade.commitDatePickerClickedEvent();
        panel.show(card.getDatePickerBase());
        return EventResult.SUCCESS;
    }
}
