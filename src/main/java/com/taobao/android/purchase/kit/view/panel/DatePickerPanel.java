/*
 * Shows a bottom panel with a date picker board limited to a begin and an end date, with an
 * optional time picker. fillData reads the title, the bounds, the starting date and the mode from
 * a DatePickerComponent. Each change on the board calls onDateChanged. That method first checks
 * the date against the stored bounds, then asks the optional OnDateChangedListener. It then
 * enables or disables the OK button and sets the alert text. confirm hands the board's current
 * date and period to the OnDateSelectedListener.
 */
package com.taobao.android.purchase.kit.view.panel;

import android.app.Activity;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.view.widget.DatePickerBoard;
import com.taobao.wireless.trade.mbuy.sdk.co.misc.DatePickerComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.misc.DatePickerMode;

import java.util.Calendar;
import java.util.List;

public class DatePickerPanel extends BottomBarPanel<DatePickerComponent> implements DatePickerBoard.OnDateChangedListener {

    private DatePickerBoard board;
    private TextView alertView;
    private TextView okButton;
    private OnDateSelectedListener dateSelectedListener;
    private OnDateChangedListener dateChangedListener;
    /**
     * Copies of the bounds built by setBeginDate and setEndDate. onDateChanged compares against
     * both, so both setters must run before the board reports its first change.
     */
    private Calendar minCalendar;
    private Calendar maxCalendar;

    public DatePickerPanel(Activity activity) {
        super(activity);
    }

    @Override
    public View inflate() {
        View view = View.inflate(activity, R.layout.purchase_panel_date_picker, null);
        board = (DatePickerBoard) view.findViewById(R.id.ll_date_picker_board);
        alertView = (TextView) view.findViewById(R.id.tv_alert);
        okButton = (TextView) view.findViewById(R.id.tv_OK);
        board.setDateChangedListener(this);
        return view;
    }

    @Override
    public void fillData(DatePickerComponent component) {
        DatePickerMode mode = component.getDatePickerMode();
        long selectedDate = component.getSelectedDate();
        long beginDate = component.getBeginDate();
        // -1 means nothing is selected yet, so the picker opens at the begin date.
        if (selectedDate == -1) {
            selectedDate = beginDate;
        }
        setTitle(component.getTitle());
        // These setters also create minCalendar and maxCalendar, not just the board's limits.
        setBeginDate(beginDate);
        setEndDate(component.getEndDate());
        setCurrentDate(selectedDate);
        // The time picker shows only in DATE_AND_TIME mode; every other mode hides it.
        setShowTimePickerBoard(mode == DatePickerMode.DATE_AND_TIME);
    }

    @Override
    public void confirm() {
        if (dateSelectedListener != null) {
            // Date and period are read from the board at the moment confirm runs.
            long date = board.getCurrentDate();
            String period = board.getCurrentPeriod();
            dateSelectedListener.onDateSelected(date, period);
        }
    }

    @Override
    public void onDateChanged(Calendar calendar) {
        // Calendar.compareTo compares exact instants, so a date on the begin day but at an earlier
        // time of day still counts as too early. Calendar.MONTH is zero-based, hence the +1: month
        // index 2 prints as 3.
        if (calendar.compareTo(minCalendar) < 0) {
            alertView.setText("选择日期不能早于" + minCalendar.get(Calendar.YEAR) + "年" +
                    (minCalendar.get(Calendar.MONTH) + 1) + "月" + minCalendar.get(Calendar.DAY_OF_MONTH) + "日");
            okButton.setEnabled(false);
        } else if (calendar.compareTo(maxCalendar) > 0) {
            alertView.setText("选择日期不能晚于" + maxCalendar.get(Calendar.YEAR) + "年" +
                    (maxCalendar.get(Calendar.MONTH) + 1) + "月" + maxCalendar.get(Calendar.DAY_OF_MONTH) + "日");
            okButton.setEnabled(false);
        } else if (dateChangedListener != null) {
            Pair<Boolean, String> result = dateChangedListener.onDateChanged(calendar.getTimeInMillis());
            okButton.setEnabled(result.first);
            alertView.setText(result.second != null ? result.second : " ");
        } else {
            alertView.setText("");
            okButton.setEnabled(true);
        }
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        dateSelectedListener = listener;
    }

    public void setOnDateChangedListener(OnDateChangedListener listener) {
        dateChangedListener = listener;
    }

    /**
     * Sets the board's lower limit and keeps a Calendar at the same instant for onDateChanged.
     */
    public void setBeginDate(long milliseconds) {
        board.setMinDate(milliseconds);
        minCalendar = Calendar.getInstance();
        minCalendar.setTimeInMillis(milliseconds);
    }

    /**
     * Does the same as setBeginDate, but for the upper limit.
     */
    public void setEndDate(long milliseconds) {
        board.setMaxDate(milliseconds);
        maxCalendar = Calendar.getInstance();
        maxCalendar.setTimeInMillis(milliseconds);
    }

    public void setCurrentDate(long milliseconds) {
        board.setCurrentDate(milliseconds);
    }

    /**
     * Periods are held only by the board, and confirm reads the current one back from it.
     */
    public void setPeriods(List<String> periods) {
        board.setPeriods(periods);
    }

    public void setCurrentPeriod(String period) {
        board.setCurrentPeriod(period);
    }

    public void setShowTimePickerBoard(boolean show) {
        board.setShowTimePickerBoard(show);
    }

    public static interface OnDateSelectedListener {
        public void onDateSelected(long date, String period);
    }

    public static interface OnDateChangedListener {
        /**
         * first says whether OK may be enabled and second is an optional message. Neither the Pair
         * nor first may be null, because first is unboxed for setEnabled.
         */
        public Pair<Boolean, String> onDateChanged(long date);
    }

}
