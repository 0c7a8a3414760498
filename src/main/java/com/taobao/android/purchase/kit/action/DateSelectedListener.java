/*
 * Receives the final date chosen in a DatePickerPanel and stores it in the bound
 * DatePickerComponent; ShowDatePickerEvent creates one per panel.
 */
package com.taobao.android.purchase.kit.action;

import com.taobao.android.purchase.kit.view.panel.DatePickerPanel;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.DatePickerComponent;

final class DateSelectedListener implements DatePickerPanel.OnDateSelectedListener {

    final ShowDatePickerEvent owner;
    final DatePickerComponent component;

    DateSelectedListener(ShowDatePickerEvent owner, DatePickerComponent component) {
        this.owner = owner;
        this.component = component;
    }

    @Override
    public void onDateSelected(long date, String selectedDateDisplayText) {
        // Only the timestamp is saved; the display text is ignored.
        this.component.setSelectedDate(date);
    }
}
