/*
 * Formats dates, countdowns and remaining or start times, comparing calendar days against the
 * server-synchronised clock. Several methods reuse the static sb, formatters and date, overwriting
 * them on each call, so calls must not run concurrently. formatBeginTime chains getToday and the
 * tomorrow and day-after-tomorrow helpers over the shared date.
 */
package com.taobao.ju.android.utils;

import com.taobao.ju.android.common.util.ServerTimeSynchronizer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SystemUtil {
	
	/**
	 * Cleared and refilled by each getTimerString call.
	 */
	private static StringBuilder sb = new StringBuilder();
	private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
	private static SimpleDateFormat sdf1 = new SimpleDateFormat("MM.dd HH:mm");
	private static SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
	private static SimpleDateFormat sdf3 = new SimpleDateFormat("MM月dd日 HH:mm");
	/**
	 * Scratch value overwritten by isToday, getDateOfYesterday and formatBeginTime.
	 */
	private static Date date = new Date();
	
	/**
	 * 判断是否为今天
	 * 
	 * @param time
	 * @return
	 */
	public static boolean isToday(long time) {
		date.setTime(time);
		// Java evaluates the left operand first, so the input time is formatted before getToday
		// overwrites the same shared date with server time.
		return sdf.format(date).equals(getToday(date, sdf));
	}
	
	
	/**
	 * 是否为昨天
	 * 
	 * @param time
	 * @return
	 */
	public static boolean isYesterday(long time) {
		
		Date date = new Date(time);
		
		// Compares calendar days only, because sdf has no time fields.
		return getDateOfYesterday(sdf).equals(sdf.format(date));
		
	}
	
	
	public static String formatYMDTime(long timeInMills) {
		
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(timeInMills);
		
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		int day = cal.get(Calendar.DAY_OF_MONTH);
		
		// Calendar.MONTH is zero-based, hence +1; month and day are not zero-padded here.
		return year + "年" + (month + 1) + "月" + day + "日";
	}
	
	
	
	/**
	 * Converts milliseconds to HH:MM:SS.t. For example, 3,723,456 gives 3723 seconds, so hour 1,
	 * minute 2 and second 3, plus tenths of (3,723,456 − 3,723,000)/100 = 4, giving "01:02:03.4".
	 * Hours are not wrapped at 24.
	 */
	public static String getTimerString(long remainT){
		sb.delete(0, sb.length());
		long remain_seconds = remainT / 1000;
		long hour = remain_seconds / 3600;
		if (hour < 10) {
			sb.append("0");
		}
		sb.append(hour).append(":");
		long remain_minutes = remain_seconds - hour * 3600;
		long minute = remain_minutes / 60;
		if (minute < 10) {
			sb.append("0");
		}
		sb.append(minute).append(":");
		long second = remain_minutes - minute * 60;
		if (second < 10) {
			sb.append("0");
		}
		sb.append(second);
		sb.append(".");
		long miniSeconds = (remainT - remain_seconds * 1000)/100;
		sb.append(miniSeconds);
		
		return sb.toString();
	}
	
	public static String convertDateToString(Date date,String fomat){
		if(date!=null){
			// A null pattern falls back to the default; a new formatter is created, so the shared
			// ones are untouched.
			SimpleDateFormat sdf = new SimpleDateFormat((fomat==null) ? "yyyy-MM-dd HH:mm:ss" :  fomat);
			return sdf.format(date);
		}else{
			return "";
		}
	}
	
	/**
	 * 获取今天的日期
	 * @param date
	 * @param sdf
	 * @return
	 */
	public static String getToday(final Date date,final SimpleDateFormat sdf) {
		// Mutates the caller's Date; in isToday and formatBeginTime that is the shared date field.
		date.setTime(ServerTimeSynchronizer.getLocalServTime());
		return sdf.format(date);
	}
	
	
	/**
	 * 获取明天的日期
	 * @param date
	 * @param sdf
	 * @return
	 */
	public static String getDateOfTommorow(final Date date,final SimpleDateFormat sdf) {
		
		// Uses server time, as getToday does.
		final long tommorown = ServerTimeSynchronizer.getLocalServTime() + 24 * 60 * 60 * 1000;
		
		date.setTime(tommorown);
		
		return sdf.format(date);
	}
	
	
	/**
	 * 获取昨天的日期
	 * @param sdf
	 * @return
	 */
	public static String getDateOfYesterday(final SimpleDateFormat sdf) {
		// Unlike the sibling helpers, this one writes the shared date field instead of a
		// parameter.
		final long yesterday = ServerTimeSynchronizer.getLocalServTime() - 24 * 60 * 60 * 1000;
		date.setTime(yesterday);
		return sdf.format(date);
	}
	
	/**
	 * 获取后天的日期
	 * @param date
	 * @param sdf
	 * @return
	 */
	public static String getDateOfTheDayAfterTommorow(final Date date,final SimpleDateFormat sdf) {
		// 48 * 60 * 60 * 1000 = 172,800,000, which still fits in an int.
		final long aftertomorrown = ServerTimeSynchronizer.getLocalServTime() + 48 * 60 * 60 * 1000;
		date.setTime(aftertomorrown);
		return sdf.format(date);
	}
	
	
	public static String formatLeftTime(long endTime,boolean isdetail) {
		
		
		// Becomes negative once endTime passes, which leads to the empty-string branches below.
		final long leftMills = endTime - ServerTimeSynchronizer.getLocalServTime();
		
		if (isdetail) { //计时器格式
			final long seconds = leftMills / 1000;
			final long minutes = seconds / 60;
			final long hours = minutes / 60;
			final long days = hours / 24;
			
			// One day or more shows only whole days; otherwise the countdown is shown while at
			// least a second remains.
			return days >= 1 ? (days + "天") : (seconds > 0 ? SystemUtil.getTimerString(leftMills) : "");
			
		} else {
			final long seconds = leftMills / 1000;
			final long minutes = seconds / 60;
			final long hours = minutes / 60;
			final long days = hours / 24;
			
			// For 5,400,000 ms, minutes is 90 and hours is 1, giving "仅剩1小时"; for 1,800,000 ms,
			// hours is 0, giving "仅剩30分钟"; under a minute gives "". With days at 0, the modulo
			// never changes the value.
			return days >= 1 ? ("仅剩" + days + "天") : ( minutes > 0 ? (hours > 0 ? ("仅剩" + (hours % 24 ) + "小时") : ("仅剩" + (minutes % 60) + "分钟")) : "");
		}
	}
	
	
	
	/**
	 * 格式化剩余多长时间和开抢时间
	 * @param remainT 剩余多长时间
	 * @param beginTime 开抢时间
	 * @param isPinpai 是否为品牌
	 * @return
	 */
	public static String formatBeginTime(long remainT , long beginTime,boolean isPinpai) {
		ServerTimeSynchronizer.getLocalServTime();
		SystemUtil.date.setTime(beginTime);
		String beginTimeText = "";
		// Both texts are taken before getToday overwrites the shared date.
		String beginDateText = sdf.format(SystemUtil.date);
		String beginOnlyTimeText = sdf2.format(SystemUtil.date);
		
		// Matches by calendar day in server time, not by 24-hour windows; a non-brand start later
		// today shows the countdown from remainT instead.
		String today = SystemUtil.getToday(SystemUtil.date,sdf);
		if (today.equals(beginDateText)) {
			if(isPinpai){
				beginTimeText = "今天 "+beginOnlyTimeText+"开抢";
			}else{
				beginTimeText = SystemUtil.getTimerString(remainT);
			}
		} else if (SystemUtil.getDateOfTommorow(SystemUtil.date,sdf).equals(beginDateText)) {
			if(isPinpai){
				beginTimeText = "明天 "+beginOnlyTimeText+"开抢";
			}else{
				beginTimeText = "明天 "+beginOnlyTimeText+"开团";
			}
		} else if (SystemUtil.getDateOfTheDayAfterTommorow(SystemUtil.date,sdf).equals(beginDateText)) {
			if(isPinpai){
				beginTimeText = "后天 "+beginOnlyTimeText+"开抢";
			}else{
				beginTimeText = "后天 "+beginOnlyTimeText+"开团";
			}
		} else {
			// A fresh Date is needed because the shared date now holds the day-after-tomorrow
			// server time.
			Date beginDate = new Date(beginTime);
			if(isPinpai){
				beginTimeText = sdf3.format(beginDate)+"开抢";
			}else{
				beginTimeText = sdf1.format(beginDate)+"开团";
			}
		}
		return beginTimeText;
	}

}
