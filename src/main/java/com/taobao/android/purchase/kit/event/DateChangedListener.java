/*
 * Lets the date picker panel check each date the user moves to, by asking the DatePickerComponent
 * whether that time is an allowed weekday.
 */
package com.taobao.android.purchase.kit.event;

import android.util.Pair;

import com.taobao.android.purchase.kit.view.panel.DatePickerPanel;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.DatePickerComponent;

class DateChangedListener implements DatePickerPanel.OnDateChangedListener {
    final ShowDatePickerEvent owner;
    final DatePickerComponent component;

    DateChangedListener(ShowDatePickerEvent owner, DatePickerComponent component) {
        this.owner = owner;
        this.component = component;
    }

    @Override
    public Pair<Boolean, String> onDateChanged(long time) {
        // The Pair goes back to the panel unchanged, so its Boolean and String meaning is decided
        // entirely by isValidWeekday.
        return component.isValidWeekday(time);
    }
}
