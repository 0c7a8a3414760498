/*
 * Handles a date-pick event by opening a DatePickerPanel on the DatePickerComponent's base data.
 * The component checks each date the user moves to and stores the confirmed timestamp. A click is
 * recorded through ProfileWrapper just before the panel shows.
 */
package com.taobao.android.purchase.kit.event;

import android.app.Activity;
import android.util.Pair;

import com.taobao.android.purchase.kit.view.panel.DatePickerPanel;
import com.taobao.android.purchase.protocol.event.PurchaseEventSubscriber;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.inject.wrapper.ProfileWrapper;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.DatePickerComponent;

public class SelectDateSubscriber extends PurchaseEventSubscriber {

    @Override
    public EventResult handleEvent(PurchaseEvent event) {

        super.handleEvent(event);
        final DatePickerComponent datePickerComponent = (DatePickerComponent) event.component;
        DatePickerPanel dialog = new DatePickerPanel((Activity) event.context);
        // The listener receives a timestamp and a date string, and only the timestamp is kept.
        dialog.setOnDateSelectedListener(new DatePickerPanel.OnDateSelectedListener() {
            @Override
            public void onDateSelected(long timestamp, String date) {
                datePickerComponent.setSelectedDate(timestamp);
            }
        });
        // Each change is checked by the component's isValidWeekday, and its Boolean and String
        // pair goes back to the panel unchanged.
        dialog.setOnDateChangedListener(new DatePickerPanel.OnDateChangedListener() {
            @Override
            public Pair<Boolean, String> onDateChanged(long timestamp) {
                return datePickerComponent.isValidWeekday(timestamp);
            }
        });
        // The click is recorded before show, so it is logged even if the user never picks a date.
        ProfileWrapper.commitDatePickerClickedEvent();
        dialog.show(datePickerComponent.getDatePickerBase());
        return EventResult.SUCCESS;
    }

}
