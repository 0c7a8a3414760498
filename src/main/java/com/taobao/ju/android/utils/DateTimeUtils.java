/*
 * Formats timestamps and countdowns as Chinese-labelled strings. It also decides whether a moment
 * falls today, yesterday, tomorrow or the day after, taking "now" from
 * ServerTimeSynchronizer.getLocalServTime() rather than the device clock. Each day test formats
 * both moments with the yyyy年MM月dd日 pattern and compares the strings. isToday, getDateOfYesterday
 * and formatBeginTime overwrite the static sharedDate, and getToday and its sibling day helpers
 * overwrite whatever Date they are given. Callers therefore format their own moment before asking
 * for a reference day. The static formatters and timerBuilder are likewise reused across calls.
 */
package com.taobao.ju.android.utils;

import com.taobao.ju.android.common.util.ServerTimeSynchronizer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimeUtils {
	
	/**
	 * Reused by getTimerString, which empties it at the start of each call, so the returned String
	 * is the only lasting result.
	 */
	private static StringBuilder timerBuilder = new StringBuilder();
	/**
	 * The day key for every same-day comparison: two times match when their year, month and day in
	 * the default time zone are equal.
	 */
	private static SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy年MM月dd日");
	private static SimpleDateFormat shortDateFormat = new SimpleDateFormat("MM.dd HH:mm");
	private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
	private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("MM月dd日 HH:mm");
	
	private static Date sharedDate = new Date();  
    
    public static boolean isToday(long time){ 
        
    	sharedDate.setTime(time);
        // Formatted before getToday runs, because getToday overwrites sharedDate with the server
        // time.
        String timeDay = dayFormat.format(sharedDate);
        String today = getToday(sharedDate, dayFormat); //获取当前日期 

        return timeDay.equals(today);
    } 
	
    public static boolean isYesterday(long time){ 
        
        SimpleDateFormat sdf = dayFormat;  
        // The input gets its own Date because getDateOfYesterday writes into sharedDate; the day
        // is compared with server now minus 24 hours.
        Date date = new Date(time);  
       
        String timeDay = sdf.format(date); 
        String yesterDay = getDateOfYesterday(sdf); 
        
       //判断是否同一天  
        return yesterDay.equals(timeDay);
    } 
    
    /***
     * 时间格式为：YYYY年MM月dd日
     * @param timeInMills
     * @return
     */
    public static String formatYMDTime(long timeInMills){
    	final Calendar cal = Calendar.getInstance();
    	cal.setTimeInMillis(timeInMills);
    	int year = cal.get(Calendar.YEAR);
    	// Calendar months count from zero, so the index is shifted by one. The fields are not
    	// zero-padded, so month index 2 and day 5 print as 3月5日.
    	int month = cal.get(Calendar.MONTH) + 1;
    	int dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
    	return year + "年" + month + "月" + dayOfMonth + "日";
    }
    
    /**
     * Turns a millisecond duration into HH:mm:ss.t, where the last digit is tenths of a second.
     * For 3723456 ms: hour 1, min 2, sec 3, and (3723456 - 3723000) / 100 = 4, giving
     * "01:02:03.4". Hours are not wrapped at 24, so 100 hours or more print three digits.
     */
    public static String getTimerString(long timeLeft) {
    	timerBuilder.delete(0, timerBuilder.length());
    	long l = timeLeft / 1000L;
        long hour = l / 3600L;
        if(hour < 10){
        	timerBuilder.append("0");
        }
        timerBuilder.append(hour).append(":");
        l -= hour * 3600L;
        long min = l / 60L;
        if(min < 10){
        	timerBuilder.append("0");
        }
        timerBuilder.append(min).append(":");
        l -= min * 60L;
        long sec = l;
        if(sec < 10){
        	timerBuilder.append("0");
        }
        timerBuilder.append(sec);
        timerBuilder.append(".");
        long ms = (timeLeft - (((hour * 3600) + (min * 60) + sec) * 1000)) / 100L;
        timerBuilder.append(ms);
        return timerBuilder.toString();
    }
    
    public static String convertDateToString(Date date, String format) {
    	// A null date yields an empty string, and a null format falls back to yyyy-MM-dd HH:mm:ss.
    	// A new formatter is built per call, so any pattern may be passed.
    	return date != null ? new SimpleDateFormat(format == null ? "yyyy-MM-dd HH:mm:ss" : format).format(date) : "";
    }

    
    /**
     * 获取当前日期  
     */
    public static String getToday(Date date, SimpleDateFormat sdf){  
        
        // The caller's Date is overwritten with the server time, so any value it held is lost.
        date.setTime(ServerTimeSynchronizer.getLocalServTime());
        return sdf.format(date); 
    }  
    
    /**
     * 获取明天日期  
     */
    public static String getDateOfTommorow(Date date, SimpleDateFormat sdf){  
    	
    	// Tomorrow and the day after are computed from server time, like today and yesterday.
    	long tomorrow = ServerTimeSynchronizer.getLocalServTime() + 24*60*60*1000;
        date.setTime(tomorrow);
        return sdf.format(date); 
    }  
    
    /***
     * 获取活动当日昨日
     * @param sdf
     * @return
     */
    public static String getDateOfYesterday(SimpleDateFormat sdf){
    	
    	// Subtracts 86,400,000 ms from the server time and writes into sharedDate, not into a Date
    	// supplied by the caller.
    	long yesterday = ServerTimeSynchronizer.getLocalServTime() - 24*60*60*1000;
    	sharedDate.setTime(yesterday);
    	return sdf.format(sharedDate);
    }
    
    /**
     * 获取后天日期  
     */
    public static String getDateOfTheDayAfterTommorow(Date date, SimpleDateFormat sdf){  
    	
    	// 48 hours is 172,800,000 ms, which still fits in int arithmetic before it is widened for
    	// the addition.
    	long theDayAfterTommorow = ServerTimeSynchronizer.getLocalServTime() + 48*3600*1000;
        date.setTime(theDayAfterTommorow);
        return sdf.format(date); 
    }
    
    /***
     * @param endTime
     * @param abbreviated 是否简化时间描述
     * @return
     */
    public static String formatLeftTime(long endTime, boolean abbreviated){
    	// Remaining time is measured against server now. Each unit is truncated from the one
    	// before, so 1 day 23 hours counts as leftDays 1.
    	final long leftTime = endTime - ServerTimeSynchronizer.getLocalServTime();
    	final long leftSecs = leftTime/1000; 
    	final long leftMins = leftSecs / 60;
    	final long leftHours = leftMins / 60;
    	final long leftDays = (leftHours / 24);
    	final String timeLeftText;
    	
    	// Abbreviated form: whole days as N天, otherwise the HH:mm:ss.t countdown from
    	// getTimerString, and an empty string once less than a second is left.
    	if(abbreviated){
    		if(leftDays >= 1){
    			timeLeftText = leftDays + "天";
    		}else{
    			if (leftSecs > 0){
					timeLeftText = getTimerString(leftTime);
    		    }else {
					timeLeftText = "";
    		    }
    		}
    	}else{
	    	if (leftDays >= 1) {
				timeLeftText = "仅剩" + leftDays + "天";
			} else {
	    		// Below one day leftHours is under 24, so the %24 changes nothing. For example, 90
	    		// minutes left gives leftHours 1 and "仅剩1小时", while under one minute returns an
	    		// empty string.
	    		if(leftMins > 0){
	    			if (leftHours > 0) {
						timeLeftText = "仅剩" + leftHours % 24 + "小时";
	    		    }else {
						timeLeftText = "仅剩" + leftMins % 60 + "分钟";
	    		    }
	    		}else{
	    			timeLeftText = "";
	    		}
			}
    	}
    	
		return timeLeftText;
    }
    
    /**
     * Labels a start time. Today, tomorrow and the day after (by server date) get a word plus
     * HH:mm; any other day gets a full date. Flash items end in 开抢, others in 开团.
     */
    public static String formatBeginTime(long servTime, long beginTime, boolean flash){
    	
    	ServerTimeSynchronizer.getLocalServTime();
    			
    	String text = "";
		sharedDate.setTime(beginTime);
    	// Both strings are taken now because each day check below overwrites sharedDate with a
    	// server-derived time.
    	String beginDay = dayFormat.format(sharedDate);
    	String beginTimeOfDay = timeFormat.format(sharedDate);
		if (getToday(sharedDate, dayFormat).equals(beginDay)) {
			if(flash){
				text = "今天 " + beginTimeOfDay + "开抢";
			}else{
				// For a non-flash item starting today, servTime goes through getTimerString, so it
				// is rendered as a millisecond duration.
				text = getTimerString(servTime);
			}
		} else if (getDateOfTommorow(sharedDate, dayFormat).equals(beginDay)) {
			if(flash){
				text = "明天 " + beginTimeOfDay + "开抢";
			}else{
				text = "明天 " + beginTimeOfDay + "开团";
			}
		} else if(getDateOfTheDayAfterTommorow(sharedDate, dayFormat).equals(beginDay)) {
			if(flash){
				text = "后天" + " " + beginTimeOfDay + "开抢";
			}else{
				text = "后天" + " " + beginTimeOfDay + "开团";
			}
		}else {
			// A fresh Date is needed here because sharedDate now holds the day-after-tomorrow
			// time.
			Date beginDate = new Date(beginTime);
			
			if(flash){
				text = dateTimeFormat.format(beginDate) + "开抢";
			}else{
				text = shortDateFormat.format(beginDate) + "开团";
			}
		}
		
		return text;
    }
}
