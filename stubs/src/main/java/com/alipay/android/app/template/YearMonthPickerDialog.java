// Stand-in for the cashier's card expiry dialog (a billing service's core, can't be had): a titled dialog that shows
// the picked year and month, with the caller's confirm and cancel buttons.
package com.alipay.android.app.template;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import java.util.Calendar;

public class YearMonthPickerDialog {

    private final String title;
    private final Activity activity;
    private final YearMonthPicker picker = new YearMonthPicker();
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;

    public YearMonthPickerDialog(String title, Activity activity) {
        this.title = title;
        this.activity = activity;
    }

    public void setPositiveListener(DialogInterface.OnClickListener listener) {
        this.positiveListener = listener;
    }

    public void setNegativeListener(DialogInterface.OnClickListener listener) {
        this.negativeListener = listener;
    }

    public void setStartPickDate(int year, int month) {
        picker.year = year;
        picker.month = month;
    }

    public void setCurrentDate() {
        Calendar now = Calendar.getInstance();
        setStartPickDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
    }

    public int getYear() {
        return picker.year;
    }

    public int getMonth() {
        return picker.month;
    }

    public Dialog show() {
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title)
                .setMessage(picker.year + "-" + picker.month)
                .setPositiveButton(android.R.string.ok, positiveListener)
                .setNegativeButton(android.R.string.cancel, negativeListener).create();
        dialog.show();
        return dialog;
    }
}
