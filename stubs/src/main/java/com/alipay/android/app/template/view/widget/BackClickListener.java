// Stand-in for the cashier's expiry confirm (a billing service's core, can't be had): the picked year and month
// become the field's date parts (its value is their "MMYY"), shown as "MM/YY".
package com.alipay.android.app.template.view.widget;

import android.content.DialogInterface;

import com.alipay.android.app.template.YearMonthPickerDialog;

class BackClickListener implements DialogInterface.OnClickListener {

    final TEditText textElement;
    final YearMonthPickerDialog picker;

    BackClickListener(TEditText textElement, YearMonthPickerDialog picker) {
        this.textElement = textElement;
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        textElement.startDate = String.valueOf(picker.getYear());
        textElement.endDate = String.format("%02d", picker.getMonth());
        textElement.editText.setText(textElement.endDate + "/" + textElement.startDate.substring(2));
        dialog.dismiss();
    }
}
