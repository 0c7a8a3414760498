/*
 * Long-click listener for a year-month picker button that sets the picker's repeat flags for one
 * field and one direction and posts a RepeatUpdater to the picker's handler.
 */
package com.alipay.android.app.template;

import android.view.View;

import com.taobao.verify.Verifier;

class YearMonthPickerLongClickListener implements View.OnLongClickListener {

    final YearMonthPicker picker;
    final boolean yearField;
    final boolean incrementing;

    /**
     * Unlike the click listener, the field flag comes before the direction flag here.
     */
    YearMonthPickerLongClickListener(YearMonthPicker picker, boolean yearField, boolean
            incrementing) {
        this.picker = picker;
        this.yearField = yearField;
        this.incrementing = incrementing;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Flags are set in pairs, so exactly one of year or month and one of increment or
        // decrement is true; yearField false with incrementing true sets mIsRptMonth and
        // mIsRptIncrement.
        picker.mIsRptYear = yearField;
        picker.mIsRptMonth = !yearField;
        picker.mIsRptIncrement = incrementing;
        picker.mIsRptDecrement = !incrementing;
        picker.rptUpdateHandler.post(picker.new RepeatUpdater());
        // Returning false reports the long click as not consumed.
        return false;
    }
}
