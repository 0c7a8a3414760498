/*
 * Click listener for a year-month picker button: each click steps the picker once, up or down,
 * with the field flag fixed at construction.
 */
package com.alipay.android.app.template;

import android.view.View;

import com.taobao.verify.Verifier;

class YearMonthPickerClickListener implements View.OnClickListener {

    final YearMonthPicker picker;
    final boolean incrementing;
    final boolean yearField;

    YearMonthPickerClickListener(YearMonthPicker picker, boolean incrementing, boolean yearField) {
        this.picker = picker;
        this.incrementing = incrementing;
        this.yearField = yearField;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(View v) {
        // incrementing picks increment or decrement, and yearField is passed unchanged to the
        // picker.
        if (incrementing) {
            picker.increment(yearField);
        } else {
            picker.decrement(yearField);
        }
    }
}
