/*
 * Writes the date the user confirms in the date picker panel back into the date picker card.
 */
package com.taobao.android.purchase.kit.event;

import com.taobao.android.purchase.kit.view.panel.DatePickerPanel;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.DatePickerComponent;

class DatePickerSelectListener implements DatePickerPanel.OnDateSelectedListener {
    final DatePickerHandler handler;
    final DatePickerComponent component;

    DatePickerSelectListener(DatePickerHandler handler, DatePickerComponent component) {
        this.handler = handler;
        this.component = component;
    }

    @Override
    public void onDateSelected(long date, String weekday) {
        // The card receives only the long date value.
        component.setSelectedDate(date);
    }
}
