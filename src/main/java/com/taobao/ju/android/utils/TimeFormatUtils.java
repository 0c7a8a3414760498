/*
 * Formats timestamps and countdowns for display, comparing calendar days against
 * server-synchronized time from ServerTimeSynchronizer rather than the device clock. The methods
 * share static SimpleDateFormat instances, one reusable Date and one StringBuilder, so each call
 * overwrites state left by an earlier one. Several helpers also overwrite the Date passed to them.
 * Day checks format two instants with the year-month-day pattern and compare the strings.
 */
package com.taobao.ju.android.utils;

import com.taobao.ju.android.common.util.ServerTimeSynchronizer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeFormatUtils {

	
	private static StringBuilder timerBuilder = new StringBuilder();
	private static SimpleDateFormat ymdFormat = new SimpleDateFormat("yyyy年MM月dd日");
	private static SimpleDateFormat shortDateTimeFormat = new SimpleDateFormat("MM.dd HH:mm");
	private static SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm");
	private static SimpleDateFormat monthDayTimeFormat = new SimpleDateFormat("MM月dd日 HH:mm");
	/**
	 * Scratch Date reused by isToday, getDateOfYesterday and formatBeginTime; its value only means
	 * something right after it is set.
	 */
	private static Date cachedDate = new Date();
	
	public static boolean isToday(long time) {
		cachedDate.setTime(time);
		// The left side is formatted before getToday runs, which matters because getToday
		// overwrites cachedDate with the server time.
		return ymdFormat.format(cachedDate).equals(getToday(cachedDate, ymdFormat));
	}
	
	public static boolean isYesterday(long time) {
		Date dt=new Date(time);
		return getDateOfYesterday(ymdFormat).equals(ymdFormat.format(dt));
	}
	
	
	public static String formatYMDTime(long time) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		// Uses the device's default time zone and no zero padding. Calendar.MONTH is zero-based,
		// hence the +1.
		return calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月"
				+ calendar.get(Calendar.DAY_OF_MONTH) + "日";
	}
	
	/**
	 * 将毫秒时长格式化为计时字符串
	 * 格式为  HH:mm:ss.十分之一秒
	 */
	public static String getTimerString(long time){
		
		// Clears the shared builder. The returned String is a separate copy, so reusing the
		// builder leaves earlier results unchanged.
		timerBuilder.delete(0, timerBuilder.length());
		
		// Example: 3725150 ms gives secondTime 3725, hour 1, minute 2, second 5 and tenth 1,
		// producing "01:02:05.1". Hours are not capped at 24.
		long secondTime = (time/1000);
		//小时
		long hour = secondTime/(60*60);
		if(hour < 10){
			timerBuilder.append("0");
		}
		timerBuilder.append(hour).append(":");
		
		long secondLeft = secondTime - 60*60*hour;
		//分钟
		long minute = secondLeft /60;
		if(minute < 10){
			timerBuilder.append("0");
		}
		timerBuilder.append(minute).append(":");
		//秒
		long second = secondLeft - 60*minute;
		if(second < 10){
			timerBuilder.append("0");
		}
		timerBuilder.append(second);
		
		timerBuilder.append(".");
		//毫秒，只取第一位（十分之一秒）
		long msec = (time - secondTime*1000)/100;
		timerBuilder.append(msec);
		
		return timerBuilder.toString();
	}

	public static  String convertDateToString(Date date, String strFormat) {
        if (date != null) {
            // A null date yields an empty string, and a null pattern falls back to the full
            // date-time pattern. A new formatter is built on each call.
            strFormat = (strFormat == null) ? ("yyyy-MM-dd HH:mm:ss"):strFormat;
            return new SimpleDateFormat(strFormat).format(date);
        } else
            return "";
    }
	/**
	 * Overwrites dt with the server time and returns that day formatted with the given pattern.
	 */
	public static String getToday(Date dt, SimpleDateFormat ymdFormat){
		dt.setTime(ServerTimeSynchronizer.getLocalServTime());
		return ymdFormat.format(dt);
	}
	
	/**
	 * 获取明天的日期
	 */
	public static String getDateOfTommorow(Date dt, SimpleDateFormat ymdFormat){
		// Uses the server time, like getToday.
		dt.setTime(ServerTimeSynchronizer.getLocalServTime() + 24 * 60 * 60 * 1000);
		return ymdFormat.format(dt);
	}
	
	/**
	 * 获取昨天的日期
	 */
	public static String getDateOfYesterday(SimpleDateFormat ymdFormat){
		long time = ServerTimeSynchronizer.getLocalServTime() - 24 * 60 * 60 * 1000;
		cachedDate.setTime(time);
		return ymdFormat.format(cachedDate);
	}
	
	/**
	 * 获取后天的日期
	 */
	public static String getDateOfTheDayAfterTommorow(Date dt, SimpleDateFormat ymdFormat){
		dt.setTime(ServerTimeSynchronizer.getLocalServTime() + 2 * 24 * 60 * 60 * 1000);
		return ymdFormat.format(dt);
	}

	public static String formatLeftTime(long leftTime, boolean isShowAll) {
		// Milliseconds left until leftTime on the server clock; every unit below is a truncated
		// total. Example: 90 minutes left gives minutesSum 90, hoursSum 1 and daysSum 0, so
		// isShowAll yields "01:30:00.0" and otherwise "仅剩1小时".
		long counts = leftTime - ServerTimeSynchronizer.getLocalServTime();
		long seconds = counts / 1000;
		long minutesSum = seconds / 60;
		long hoursSum = minutesSum / 60;
		long daysSum = hoursSum / 24;

		if (isShowAll) {
			if (daysSum >= 1) {
				return daysSum + "天";
			} else {
				return seconds > 0 ? TimeFormatUtils.getTimerString(counts)
						: "";
			}
		} else {
			if (daysSum >= 1) {
				return "仅剩" + daysSum + "天";
			} else if (minutesSum > 0) {
				if (hoursSum > 0) {
					return "仅剩" + (hoursSum % 24) + "小时";
				} else {
					return "仅剩" + (minutesSum % 60) + "分钟";
				}
			} else {
				return "";
			}
		}

	}

	public static String formatBeginTime(long nextTime, long currentTime, boolean toSell) {
		
		long counts = currentTime - ServerTimeSynchronizer.getLocalServTime();
		long seconds = counts / 1000;
		long min = seconds / 60;
		long hours = min / 60;
		long days = hours / 24;
		// currentTime is the start instant. Its date and time are captured before the comparisons
		// below, because each comparison overwrites cachedDate with a server-time day.
		cachedDate.setTime(currentTime);
		String currentDate = ymdFormat.format(cachedDate);
		String currentHoursAndMins = hourMinuteFormat.format(cachedDate);
		
		String formattedDate = "";
		
		if(TimeFormatUtils.getToday(cachedDate, ymdFormat).equals(currentDate)){
			// Only the case of today without toSell uses nextTime, formatted as a countdown
			// duration.
			formattedDate = (toSell ? ("今天 " + currentHoursAndMins + "开抢"): TimeFormatUtils.getTimerString(nextTime));
		}else if(getDateOfTommorow(cachedDate, ymdFormat).equals(currentDate)){
			formattedDate = (toSell ? ("明天 " + currentHoursAndMins + "开抢"): ("明天 " + currentHoursAndMins + "开团"));
		}else if(getDateOfTheDayAfterTommorow(cachedDate, ymdFormat).equals(currentDate)){
			formattedDate = (toSell ? ("后天 " + currentHoursAndMins + "开抢"): ("后天 " + currentHoursAndMins + "开团"));
		}else{
			// Start days beyond the day after tomorrow, or earlier than today, show an explicit
			// month, day and time.
			Date date = new Date(currentTime);
			formattedDate = (toSell ? (monthDayTimeFormat.format(date) + "开抢"): (shortDateTimeFormat.format(date) + "开团"));
		}
		
		return formattedDate;
	}
}
