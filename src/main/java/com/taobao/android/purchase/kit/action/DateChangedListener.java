/*
 * Lets a DatePickerPanel validate each date as the user moves through it, by delegating to the
 * DatePickerComponent that ShowDatePickerEvent bound it to.
 */
package com.taobao.android.purchase.kit.action;

import android.util.Pair;

import com.taobao.android.purchase.kit.view.panel.DatePickerPanel;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.DatePickerComponent;

final class DateChangedListener implements DatePickerPanel.OnDateChangedListener {

    final ShowDatePickerEvent owner;
    final DatePickerComponent component;

    DateChangedListener(ShowDatePickerEvent owner, DatePickerComponent component) {
        this.owner = owner;
        this.component = component;
    }

    @Override
    public Pair<Boolean, String> onDateChanged(long date) {
        // The pair comes straight from isValidWeekday; this listener adds no check of its own.
        return this.component.isValidWeekday(date);
    }
}
