/*
 * Commits the date that the user confirms in the picker panel to the DatePickerComponent.
 */
package com.taobao.android.purchase.kit.event;

import com.taobao.android.purchase.kit.view.panel.DatePickerPanel;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.DatePickerComponent;

class DateSelectedListener implements DatePickerPanel.OnDateSelectedListener {
    final ShowDatePickerEvent owner;
    final DatePickerComponent component;

    DateSelectedListener(ShowDatePickerEvent owner, DatePickerComponent component) {
        this.owner = owner;
        this.component = component;
    }

    @Override
    public void onDateSelected(long time, String displayValue) {
        // Only the time is stored; the displayValue text passed by the panel is not used here.
        component.setSelectedDate(time);
    }
}
