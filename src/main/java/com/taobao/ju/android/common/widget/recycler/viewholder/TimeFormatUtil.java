/*
 * Turns timestamps into day checks, countdown strings and start-time captions. The reference clock
 * is ServerTimeSynchronizer's server-synchronized time, not the device clock. Day checks format
 * both instants with the same year-month-day pattern and compare the strings. Every member is
 * static, and the methods share one StringBuilder, one Date and several SimpleDateFormat
 * instances. As a result, one helper's call overwrites the shared Date or builder that another
 * just used.
 */
package com.taobao.ju.android.common.widget.recycler.viewholder;

import com.taobao.ju.android.common.util.ServerTimeSynchronizer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeFormatUtil {

	/**
	 * Reused by getTimerString, which empties it at the start of each call.
	 */
	private static StringBuilder timerBuilder = new StringBuilder();
	
	private static SimpleDateFormat ymdFormat = new SimpleDateFormat("yyyy年MM月dd日");
	private static SimpleDateFormat shortFormat = new SimpleDateFormat("MM.dd HH:mm");
	private static SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm");
	private static SimpleDateFormat monthDayTimeFormat = new SimpleDateFormat("MM月dd日 HH:mm");
	
	/**
	 * Overwritten by isToday, getDateOfYesterday and formatBeginTime. After any call it holds
	 * whatever that call set last.
	 */
	private static Date sharedDate = new Date();

	public static boolean isToday(long startTime) {
		sharedDate.setTime(startTime);
		// The left side is formatted before getToday overwrites sharedDate with server time,
		// because Java evaluates the receiver first. So the comparison still tests startTime.
		return ymdFormat.format(sharedDate).equals(getToday(sharedDate, ymdFormat));
	}
	
	public static boolean isYesterday(long startTime){
        Date date = new Date(startTime);
        return getDateOfYesterday(ymdFormat).equals(ymdFormat.format(date));
	}

	public static String formatYMDTime(long startTime) {
		Calendar instance = Calendar.getInstance();
		instance.setTimeInMillis(startTime);
		// Calendar months start at zero, hence the +1. Parts are not zero-padded, so month index 2
		// appears as 3月.
		return instance.get(Calendar.YEAR)+"年"+(instance.get(Calendar.MONTH)+1)+"月"+instance.get(Calendar.DAY_OF_MONTH)+"日";
	}

	public static String getTimerString(long timerDuration) {
	    timerBuilder.delete(0, timerBuilder.length());
		// Worked example: 3725450 ms gives 3725 s, which is hour 1 ("01:"), then 125 s left, which
		// is minute 2 ("02:") and second 5 ("05"). The tenths digit is 450/100 = 4, giving
		// "01:02:05.4". Hours above 99 print with more digits.
		long duration = timerDuration / 1000;
		long hour = duration / 3600;
		if (hour < 10)
			timerBuilder.append("0");
		timerBuilder.append(hour).append(":");
		duration -= hour * 3600;
		long minute = duration / 60;
		if (minute < 10)
			timerBuilder.append("0");
		timerBuilder.append(minute).append(":");
		duration -= minute * 60;
		long second = duration;
		if (second < 10)
            timerBuilder.append("0");
 		timerBuilder.append(second);
 		timerBuilder.append(".");
 		// The tenths digit comes from the leftover milliseconds below one whole second.
 		second = (timerDuration -(timerDuration / 1000) * 1000 ) / 100;
 		timerBuilder.append(second);
        return timerBuilder.toString();
	}

	public static String convertDateToString(Date time, String format) {
		if (time != null) {
			// A null pattern falls back to the full date-time pattern. A null date returns an
			// empty string without formatting.
			format = format == null ? "yyyy-MM-dd HH:mm:ss" : format;
			SimpleDateFormat sdf = new SimpleDateFormat(format);
			return sdf.format(time);
		}
		return "";
	}

	public static String getToday(Date date, SimpleDateFormat format) {
		// Writes server time into the caller's Date, so the caller's object is changed as a side
		// effect.
		date.setTime(ServerTimeSynchronizer.getLocalServTime());
		return format.format(date);
	}

	/**
	 * Counted from the server-synced time, like getToday.
	 */
	public static String getDateOfTommorow(Date date, SimpleDateFormat format) {
		Calendar ca = Calendar.getInstance();
		// Adds 24 hours in milliseconds to server time. The shifted instant is written into the
		// caller's Date.
		long time = ServerTimeSynchronizer.getLocalServTime() + 24 * 60 * 60 * 1000;
		date.setTime(time);
		return format.format(date);
	}

	public static String getDateOfYesterday(SimpleDateFormat format) {
		long time = ServerTimeSynchronizer.getLocalServTime() - 24 * 60 * 60 * 1000;
		sharedDate.setTime(time);
		return format.format(sharedDate);
	}

	public static String getDateOfTheDayAfterTommorow(Date date, SimpleDateFormat format) {
		Calendar ca = Calendar.getInstance();
		// Two days ahead, counted the same way as the tomorrow helper.
		long time = ServerTimeSynchronizer.getLocalServTime() + 2 * 24 * 60 * 60 * 1000;
		date.setTime(time);
		return format.format(date);
	}

	public static String formatLeftTime(long leftTime, boolean isTextViewStyle) {
		// The remaining time is the target minus server time. The text style gives whole days as
		// N天, or an HH:mm:ss.t timer under a day, and returns empty once seconds drop to zero or
		// below. The other style picks days, then hours mod 24, then minutes mod 60. For example,
		// 90 minutes left gives day 0 and hours 1, so 仅剩1小时. Under one minute it returns an empty
		// string.
		long timeLeft = leftTime - ServerTimeSynchronizer.getLocalServTime();
		long seconds = timeLeft / 1000;
		long minutes = seconds / 60;
		long hours = minutes / 60;
		long day = hours / 24;
		if (isTextViewStyle) {
			String string = "";
			if (day >= 1) {
				string = day + "天";
			} else if (seconds > 0) {
				string = getTimerString(timeLeft);
			}
			return string;
		} else {
			if (day >= 1) {
				return "仅剩" + day + "天";
			} else if (minutes > 0) {
				if (hours > 0) {
					return "仅剩" + hours % 24 + "小时";
				} else {
					return "仅剩" + minutes % 60 + "分钟";
				}
			}
			return "";
		}
	}

	public static String formatBeginTime(final long leftTime, final long expectEndTime, boolean isTextViewStyle) {
		String timeText = "";
		long timeLeft = expectEndTime - ServerTimeSynchronizer.getLocalServTime();
		timeLeft = timeLeft / 1000 / 60 / 60 / 24;
		sharedDate.setTime(expectEndTime);
		// Both strings are captured before the day helpers below overwrite sharedDate with
		// server-relative instants.
		String formatExpectEndTime = ymdFormat.format(sharedDate);
		String houerMinute = hourMinuteFormat.format(sharedDate);
		// Today is checked first, then tomorrow, then the day after. leftTime is only read for the
		// today countdown in the non-text style.
		if (getToday(sharedDate, ymdFormat).equals(formatExpectEndTime)) {
			if (isTextViewStyle) {
				timeText = "今天 "+houerMinute+"开抢";
			} else {
				timeText = getTimerString(leftTime);
			}
		} else if (getDateOfTommorow(sharedDate, ymdFormat).equals(formatExpectEndTime)) {
			if (isTextViewStyle) {
                timeText = "明天 "+houerMinute+"开抢";
			} else {
                timeText = "明天 "+houerMinute+"开团";
			}
		} else if (getDateOfTheDayAfterTommorow(sharedDate, ymdFormat).equals(formatExpectEndTime)) {
			if (isTextViewStyle) {
                timeText = "后天 "+houerMinute+"开抢";
			} else {
                timeText = "后天 "+houerMinute+"开团";
			}
		} else {
			// A new Date is used because by now sharedDate holds the day-after-tomorrow time.
			Date startTime = new Date(expectEndTime);
			if (isTextViewStyle) {
				timeText = monthDayTimeFormat.format(startTime) + "开抢";
			} else {
				timeText = shortFormat.format(startTime) + "开团";
			}
		}
		return timeText;
	}
}
