/*
 * Date-selection dialog fed by a DatePickerComponent. fillData copies the title, the begin and end
 * range and the selected date into a DatePickerBoard, and shows the period board only in
 * DATE_AND_TIME mode. The board reports each change back through onDateChanged. That method checks
 * the date against the stored begin and end calendars and an optional caller listener, then
 * enables or disables OK and sets the alert text. When OK is pressed, confirm passes the board's
 * current date and period to the selection listener.
 */
package com.taobao.tao.purchase.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.taobao.tao.purchase.res.R;
import com.taobao.android.purchase.kit.view.widget.DatePickerBoard;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mbuy.sdk.co.misc.DatePickerComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.misc.DatePickerMode;

import java.util.Calendar;
import java.util.List;

/**
 * Dialog用于选择日期，如果设置了配送时间段组件，则同时也要选择时间段。
 * <p/>
 * 采用{@link DatePickerComponent}携带日期挑选的数据;
 */
public class DatePickerDialog extends BaseDialog<DatePickerComponent> implements DatePickerBoard.OnDateChangedListener {

    /**
     * 日期挑选完毕之后的回调接口
     */
    public interface OnDateSelectedListener {
        Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

        /**
         * 日期已经挑选完毕
         *
         * @param date   日期挑选完毕得到的结果
         * @param period 配送的时段
         */
        void onDateSelected(long date, String period);
    }

    /**
     * 日期变化时回调接口,由于目前DatePickerDialog的确定按钮需要根据日期变化进行是否可用变更，因此这里额外加了一个Pair返回值。
     */
    public interface OnDateChangedListener {
        Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

        /**
         * 日期发生变化
         *
         * @param date 变化后的日期
         * @return <tt>Pair</tt>中, first为确定按钮是否可用, second为显示的提示信息
         */
        Pair<Boolean, String> onDateChanged(long date);
    }

    /**
     * 显示日期的控件
     */
    private DatePickerBoard datePicker;
    /**
     * 按钮下方的显示提醒的控件
     */
    private TextView alertView;
    /**
     * 标题控件
     */
    private TextView titleView;
    /**
     * 日期挑选完毕之后的回调
     */
    private OnDateSelectedListener selectedListener;
    /**
     * 日期变化时的回调
     */
    private OnDateChangedListener changedListener;
    /**
     * 可选最小时间
     */
    private Calendar beginCalendar;
    /**
     * 可选最大时间
     */
    private Calendar endCalendar;

    public DatePickerDialog(Activity activity) {
        super(activity);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        // These lookups must follow super() because the content view only exists once the base
        // constructor has inflated it. titleView uses the same id as the base class's tvTitle.
        // Registering this class with the board routes every date change into onDateChanged.
        datePicker = (DatePickerBoard) contentView.findViewById(R.id.ll_date_picker_board);
        titleView = (TextView) contentView.findViewById(R.id.tv_title);
        alertView = (TextView) contentView.findViewById(R.id.tv_alert);
        datePicker.setDateChangedListener(this);
    }

    @Override
    public View inflate() {
        return View.inflate(activity, R.layout.purchase_date_picker_dialog, null);
    }

    @Override
    public void fillData(DatePickerComponent pickerMode) {
        DatePickerMode selectMode = pickerMode.getDatePickerMode();
        long currentDate = pickerMode.getSelectedDate();
        long beginDate = pickerMode.getBeginDate();
        // A selected date of -1 means none has been chosen yet, so the board opens on the begin
        // date. For example, selected -1 with begin B shows B.
        if (currentDate == -1) {
            currentDate = beginDate;
        }
        setTitle(pickerMode.getTitle());
        // onDateChanged reads beginCalendar and endCalendar, so the range is stored before the
        // current date is set, in case setting it triggers a change callback.
        setBeginDate(beginDate);
        setEndDate(pickerMode.getEndDate());
        setCurrentDate(currentDate);
        setShowTimePickerBoard(selectMode == DatePickerMode.DATE_AND_TIME);
    }

    @Override
    public void confirm() {
        if (selectedListener != null) {
            // The date and period are read from the board at confirm time, so the last values the
            // board holds are what the listener receives. Without a listener, confirm does
            // nothing.
            long resultDate = datePicker.getCurrentDate();
            String resultPeriod = datePicker.getCurrentPeriod();
            selectedListener.onDateSelected(resultDate, resultPeriod);
        }
    }

    @Override
    public void onDateChanged(Calendar calendar) {
        // Calendar.compareTo compares full millisecond instants, not days. A time on the begin day
        // but earlier in the day than beginCalendar therefore counts as too early. The range
        // checks come first, so only in-range dates reach the caller's listener.
        if (calendar.compareTo(beginCalendar) < 0) {
            // Calendar.MONTH is zero-based, hence the + 1. A begin date in March has MONTH 2 and
            // is shown as 3.
            alertView.setText("选择日期不能早于" + beginCalendar.get(Calendar.YEAR) + "年" + (beginCalendar.get(Calendar.MONTH) + 1)
                    + "月" + beginCalendar.get(Calendar.DAY_OF_MONTH) + "日");
            tvOK.setEnabled(false);
        } else if (calendar.compareTo(endCalendar) > 0) {
            alertView.setText("选择日期不能晚于" + endCalendar.get(Calendar.YEAR) + "年" + (endCalendar.get(Calendar.MONTH) + 1)
                    + "月" + endCalendar.get(Calendar.DAY_OF_MONTH) + "日");
            tvOK.setEnabled(false);
        } else if (changedListener != null) {
            // The caller's listener decides both whether OK is enabled and what the alert says. A
            // null message is shown as a single space rather than left empty.
            Pair<Boolean, String> result = changedListener.onDateChanged(calendar.getTimeInMillis());
            tvOK.setEnabled(result.first);
            alertView.setText(result.second == null ? " " : result.second);
        } else {
            // With no listener, any in-range date enables OK and clears any earlier range alert.
            tvOK.setEnabled(true);
            alertView.setText("");
        }
    }

    /**
     * 设置完成之后的监听器
     *
     * @param selectedListener listener
     */
    public void setOnDateSelectedListener(OnDateSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    /**
     * 设置改变之后的监听器
     *
     * @param changedListener listener
     */
    public void setOnDateChangedListener(OnDateChangedListener changedListener) {
        this.changedListener = changedListener;
    }

    /**
     * 设置标题
     *
     * @param title title
     */
    public void setTitle(String title) {
        // A null or empty title leaves the layout's existing title text in place.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    /**
     * 设置按钮下方的警告文本
     *
     * @param alertText text
     */
    public void setAlertText(String alertText) {
        alertView.setText(alertText);
    }

    /**
     * 设置之前的时间，即不能選擇這一時間之前的時間
     *
     * @param minTime 最小時間
     * @see DatePickerBoard#setMinDate(long)
     */
    public void setBeginDate(long minTime) {
        // The bound goes to the board and is also kept as beginCalendar, so onDateChanged can
        // check against it and format its alert.
        datePicker.setMinDate(minTime);
        beginCalendar = Calendar.getInstance();
        beginCalendar.setTimeInMillis(minTime);
    }

    /**
     * 设置之后的时间，即不能選擇這一時間之后的時間
     *
     * @param maxTime 最大時間
     * @see DatePickerBoard#setMaxDate(long)
     */
    public void setEndDate(long maxTime) {
        // Same as setBeginDate, but for the upper bound, which is kept in endCalendar.
        datePicker.setMaxDate(maxTime);
        endCalendar = Calendar.getInstance();
        endCalendar.setTimeInMillis(maxTime);
    }

    /**
     * 设置当前显示的日期
     *
     * @param currentTime 需要的时间
     */
    public void setCurrentDate(long currentTime) {
        datePicker.setCurrentDate(currentTime);
    }

    /**
     * 设置可選择的配送時段.
     *
     * @param periods 配送時段的可选列表
     */
    public void setPeriods(List<String> periods) {
        // fillData never sets periods, so callers that show the period board must supply them
        // through this method.
        datePicker.setPeriods(periods);
    }

    /**
     * 设置当前表格中被選中的配送時段.
     *
     * @param period period
     */
    public void setCurrentPeriod(String period) {
        datePicker.setCurrentPeriod(period);
    }

    /**
     * 设置是否显示时间段选择面板
     *
     * @param showTimePickerBoard 是否显示
     */
    public void setShowTimePickerBoard(boolean showTimePickerBoard) {
        datePicker.setShowTimePickerBoard(showTimePickerBoard);
    }
}
