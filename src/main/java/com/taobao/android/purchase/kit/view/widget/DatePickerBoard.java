/*
 * Wheel-based picker for a date, an optional time of day and an optional period label. currentDate
 * holds the chosen moment: each wheel's change listener writes its field into it and then calls
 * notifyDateChanged, while scroll-finished listeners on the month and day wheels pull those wheels
 * back inside minDate and maxDate. setMinDate and setMaxDate come before setCurrentDate, since
 * they set the year wheel's range and the clamping bounds it uses. The period wheel is separate:
 * its list is shown only when non-empty and is read back by index.
 */
package com.taobao.android.purchase.kit.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.trade.ui.widget.wheel.ArrayWheelAdapter;
import com.taobao.android.trade.ui.widget.wheel.NumericWheelAdapter;
import com.taobao.android.trade.ui.widget.wheel.WheelView;

import java.util.Calendar;
import java.util.List;

public class DatePickerBoard extends LinearLayout {
	/**
	 * Month labels; the wheel index equals Calendar.MONTH, which counts from 0, so item 0 shows 1.
	 */
	private final String[] months = new String[] { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12" };

	/**
	 * Year wheel range until setMinDate or setMaxDate replaces an end with that date's year.
	 */
	private int minYear = 1900, maxYear = 2030;

	/**
	 * The value returned by getCurrentDate and handed to the date listener; the listener receives
	 * this same instance.
	 */
	private Calendar currentDate;
	
	/**
	 * Scratch calendar used to position the wheels in setCurrentDate.
	 */
	private Calendar tmpDate;

	private WheelView wvMonth, wvYear, wvDay;

	private WheelView wvHour, wvMinute;

	/**
	 * Null until set; setCurrentDate skips a missing bound, but validateMonths and validateDays
	 * compare against both.
	 */
	private Calendar minDate, maxDate;

	private OnDateChangedListener onDateChangedListener;

	private WheelView wvPeriod;
	private List<String> periods;
	
	
	public interface OnDateChangedListener{
		void onDateChanged(Calendar date);
	}

	public DatePickerBoard(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public DatePickerBoard(Context context) {
		super(context);
		init(context);
	}
	
	public void setMinDate(long date){
		minDate = Calendar.getInstance();
		minDate.setTimeInMillis(date);
		minYear = minDate.get(Calendar.YEAR);
	}
	
	public void setMaxDate(long date){
		maxDate = Calendar.getInstance();
		maxDate.setTimeInMillis(date);
		maxYear = maxDate.get(Calendar.YEAR);
	}
	
	/**
	 * Sets the current date, clamped to the min and max dates.
	 */
	public void setCurrentDate(long date){
		// Out-of-range dates are clamped: one before minDate becomes minDate in both calendars,
		// one after maxDate becomes maxDate, and otherwise currentDate takes the date as given
		// while tmpDate already holds it.
		tmpDate.setTimeInMillis(date);
		if(minDate != null && tmpDate.compareTo(minDate) < 0){
			currentDate.setTimeInMillis(minDate.getTimeInMillis());
			tmpDate.setTimeInMillis(minDate.getTimeInMillis());
		}else if(maxDate != null && tmpDate.compareTo(maxDate) > 0){
			currentDate.setTimeInMillis(maxDate.getTimeInMillis());
			tmpDate.setTimeInMillis(maxDate.getTimeInMillis());
		}else{
			currentDate.setTimeInMillis(date);
		}
		updateWheels(tmpDate);
	}
	
	/**
	 * Rebuilds each wheel's adapter from the calendar and moves it to the matching item; the
	 * period wheel is untouched.
	 */
	private void updateWheels(Calendar calendar){
		Context context = getContext();
		//更新日期
    	int curDay = calendar.get(Calendar.DAY_OF_MONTH);
		// The day range follows the month, e.g. 29 items for February in a leap year; the item
		// index is the day minus one.
		int maxday = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		wvDay.setViewAdapter(new NumericWheelAdapter(context, 1, maxday));
		wvDay.setCurrentItem(curDay - 1);
		//更新年
    	int curYear = calendar.get(Calendar.YEAR);
    	wvYear.setViewAdapter(new NumericWheelAdapter(context, minYear, maxYear));
    	// The index is an offset from minYear: with minYear 2020, the year 2023 is item 3.
    	wvYear.setCurrentItem(curYear - minYear);
    	//更新月
    	int curMonth = calendar.get(Calendar.MONTH);
    	wvMonth.setViewAdapter(new ArrayWheelAdapter(context, months));
    	wvMonth.setCurrentItem(curMonth);
    	//更新时
    	int curHour = calendar.get(Calendar.HOUR_OF_DAY);
		wvHour.setViewAdapter(new NumericWheelAdapter(context, 0, 23));
		wvHour.setCurrentItem(curHour);
		//更新分
    	int curMinute = calendar.get(Calendar.MINUTE);
		// Minutes show two digits, so 5 reads as 05.
		wvMinute.setViewAdapter(new NumericWheelAdapter(context, 0, 59, "%02d"));
    	wvMinute.setCurrentItem(curMinute);
	}
	
	/**
	 * 获得的时间
	 */
	public long getCurrentDate(){
		return currentDate.getTimeInMillis();
	}
	
	private void init(Context context) {
		View.inflate(context, R.layout.purchase_widget_date_picker_board, this);
		this.currentDate = Calendar.getInstance();
		this.tmpDate = Calendar.getInstance();
		
		wvMonth = (WheelView) findViewById(R.id.wv_month);
		wvYear = (WheelView) findViewById(R.id.wv_year);
		wvDay = (WheelView) findViewById(R.id.wv_day);
		wvHour =  (WheelView) findViewById(R.id.wv_hour);
		wvMinute = (WheelView) findViewById(R.id.wv_minute);
		wvPeriod = (WheelView) findViewById(R.id.wv_period);
		wvYear.setVisibleItems(5);
		wvMonth.setVisibleItems(5);
		wvDay.setVisibleItems(5);
		wvHour.setVisibleItems(5);
		wvMinute.setVisibleItems(5);
		wvPeriod.setVisibleItems(5);
		// The year and period wheels are not cyclic.
		wvMonth.setCyclic(true);
		wvDay.setCyclic(true);
		wvHour.setCyclic(true);
		wvMinute.setCyclic(true);

		// change listeners
		LinkDaysListener linkDaysListener = new LinkDaysListener(this);
		DayChangedListener dayChangeListener = new DayChangedListener(this);
		HourChangedListener hourChangeListener = new HourChangedListener(this);
		MinuteChangedListener minuteChangeListener = new MinuteChangedListener(this);
		wvHour.addChangingListener(hourChangeListener);
		wvMinute.addChangingListener(minuteChangeListener);
		wvYear.addChangingListener(linkDaysListener);
		wvMonth.addChangingListener(linkDaysListener);
		wvDay.addChangingListener(dayChangeListener);

		// scroll listeners
		DayScrollingListener dayScListener = new DayScrollingListener(this);
		MonthScrollingListener monthScrollingListener = new MonthScrollingListener(this);
		wvMonth.addScrollingListener(monthScrollingListener);
		wvDay.addScrollingListener(dayScListener);
	}

	/**
	 * If currentDate lies before minDate, the month wheel is animated to minDate's month and
	 * currentDate takes that month; after maxDate, the same happens with maxDate. The day wheel is
	 * checked next in either case.
	 */
	final void validateMonths() {
		if (currentDate.compareTo(minDate) < 0) {
			int minMonth = minDate.get(Calendar.MONTH);
			wvMonth.setCurrentItem(minMonth, true);
			currentDate.set(Calendar.MONTH, minMonth);
		} else if (currentDate.compareTo(maxDate) > 0) {
			int maxMonth = maxDate.get(Calendar.MONTH);
			wvMonth.setCurrentItem(maxMonth, true);
			currentDate.set(Calendar.MONTH, maxMonth);
		}
		validateDays();
	}
	
	/**
	 * Moves only the day wheel to the bound's day when currentDate is still out of range;
	 * currentDate itself is not changed here.
	 */
	final void validateDays(){
		if(currentDate.compareTo(minDate) < 0){
			int minDay = minDate.get(Calendar.DAY_OF_MONTH);
			wvDay.setCurrentItem(minDay - 1, true);
		}else if(currentDate.compareTo(maxDate) > 0){
			int maxDay = maxDate.get(Calendar.DAY_OF_MONTH);
			wvDay.setCurrentItem(maxDay - 1, true);
		}
	}
	
	final void updateMinute(int newValue) {
		currentDate.set(Calendar.MINUTE, newValue);
	}

	final void updateHour(int newValue) {
		currentDate.set(Calendar.HOUR_OF_DAY, newValue);
	}

	/**
	 * newValue is a wheel index, so item 0 means day 1.
	 */
	final void updateDay(int newValue) {
		currentDate.set(Calendar.DAY_OF_MONTH, newValue+1);
	}

	/**
	 * Recomputes currentDate from the year and month wheels, rebuilds the day wheel for that
	 * month's length and keeps the chosen day where it fits.
	 */
	final void linkDays() {
		currentDate.set(Calendar.YEAR, minYear + wvYear.getCurrentItem());
		// The day is set to 1 before the month so that a day like 31 can't spill into the next
		// month when the new month is shorter.
		currentDate.set(Calendar.DAY_OF_MONTH, 1);
		currentDate.set(Calendar.MONTH, wvMonth.getCurrentItem());
		// set days
		int maxday = currentDate.getActualMaximum(Calendar.DAY_OF_MONTH);
		wvDay.setViewAdapter(new NumericWheelAdapter(getContext(), 1,  maxday));
		// find and select
		int curDay1 = Math.min(maxday, wvDay.getCurrentItem() + 1);
		wvDay.setCurrentItem(curDay1 - 1);
		// currentDate takes its day from the wheel so the two agree.
		currentDate.set(Calendar.DAY_OF_MONTH, wvDay.getCurrentItem() + 1);
	}
	
	//////////////////////////Period////////////////////////////

	public void setPeriods(List<String> periods) {
		this.periods = periods;
		// A null or empty list hides the period wheel and its divider; the list is kept as given
		// and used later for lookups.
		if (periods != null && periods.size() != 0) {
			wvPeriod.setVisibility(View.VISIBLE);
			findViewById(R.id.v_line).setVisibility(View.VISIBLE);
			String[] values = periods.toArray(new String[periods.size()]);
			wvPeriod.setViewAdapter(new ArrayWheelAdapter(getContext(), values));
		} else {
			wvPeriod.setVisibility(View.GONE);
			findViewById(R.id.v_line).setVisibility(View.GONE);
		}
	}

	public void setCurrentPeriod(String period) {
		// A period not in the list leaves the wheel where it is.
		if (this.periods != null && this.periods.size() > 0 && this.periods.contains(period)) {
			int index = this.periods.indexOf(period);
			wvPeriod.setCurrentItem(index);
		}
	}

	/**
	 * Returns null when no list or an empty list was set; the wheel's item indexes the list.
	 */
	public String getCurrentPeriod() {
		String period = null;
		if (this.periods != null && this.periods.size() > 0) {
			period = this.periods.get(wvPeriod.getCurrentItem());
		}
		return period;
	}
	
	/////////////////////////Time///////////////////////
	/**
	 * set whether show hours and Minutes
	 * @param showTimePicker
	 */
	public void setShowTimePickerBoard(boolean showTimePicker){
		if(showTimePicker){
			wvHour.setVisibility(View.VISIBLE);
			wvMinute.setVisibility(View.VISIBLE);
			findViewById(R.id.tv_time_split).setVisibility(View.VISIBLE);
		}else{
			wvHour.setVisibility(View.GONE);
			wvMinute.setVisibility(View.GONE);
			findViewById(R.id.tv_time_split).setVisibility(View.GONE);
		}
	}
	
	public void setDateChangedListener(OnDateChangedListener listener) {
		onDateChangedListener = listener;
	}

	public void removeDateChangedListener() {
		onDateChangedListener = null;
	}

	/**
	 * Reports the live currentDate calendar after a change listener has updated it.
	 */
	final void notifyDateChanged() {
		if (onDateChangedListener != null) {
			onDateChangedListener.onDateChanged(currentDate);
		}
	}
}
