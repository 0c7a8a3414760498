// Stand-in for the cashier's card expiry picker (a billing service's core, can't be had): a year and a month that
// its buttons step, and the repeat that a long press starts.
package com.alipay.android.app.template;

import android.os.Handler;
import android.os.Looper;

public class YearMonthPicker {

    public int year = 2000;
    public int month = 1;
    public boolean mIsRptYear;
    public boolean mIsRptMonth;
    public boolean mIsRptIncrement;
    public boolean mIsRptDecrement;
    public final Handler rptUpdateHandler = new Handler(Looper.getMainLooper());

    public void increment(boolean yearField) {
        if (yearField) {
            year++;
        } else {
            month = month % 12 + 1;
        }
    }

    public void decrement(boolean yearField) {
        if (yearField) {
            year--;
        } else {
            month = (month + 10) % 12 + 1;
        }
    }

    public class RepeatUpdater implements Runnable {
        @Override
        public void run() {
            if (mIsRptIncrement) {
                increment(mIsRptYear);
            } else if (mIsRptDecrement) {
                decrement(mIsRptYear);
            }
        }
    }
}
