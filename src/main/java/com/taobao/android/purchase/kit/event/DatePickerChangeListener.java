/*
 * Lets the date picker panel ask the bound date picker card whether a date the user moves to is an
 * allowed weekday.
 */
package com.taobao.android.purchase.kit.event;

import android.util.Pair;

import com.taobao.android.purchase.kit.view.panel.DatePickerPanel;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.DatePickerComponent;

class DatePickerChangeListener implements DatePickerPanel.OnDateChangedListener {
    final DatePickerHandler handler;
    final DatePickerComponent component;

    DatePickerChangeListener(DatePickerHandler handler, DatePickerComponent component) {
        this.handler = handler;
        this.component = component;
    }

    @Override
    public Pair<Boolean, String> onDateChanged(long date) {
        // The Boolean and String pair comes straight from the card's own check, so the panel gets
        // exactly the card's verdict and text.
        return component.isValidWeekday(date);
    }
}
