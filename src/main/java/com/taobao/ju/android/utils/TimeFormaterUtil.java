/*
 * Converts clock times to and from seconds since midnight, and turns the gap between now and a
 * target timestamp into a DiffModel that holds countdown parts, a label and a formatted
 * "HH:MM:SS.t" string. getNowTime chooses the device clock or server-synchronized time. calDiff
 * splits the millisecond difference into totals and per-unit remainders, and counts the calendar
 * days between the two dates. The format methods then pick a label from diffOnlyDays or diffHours
 * and build the countdown text through formatTime. The overloads that take a DiffModel fill the
 * caller's instance in place instead of allocating one.
 */
package com.taobao.ju.android.utils;

import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 专门用于转换时间的工具。
 */
public class TimeFormaterUtil{


	
	/**
	 * 将小时12：23转换为秒值
	 * @param sh
	 * @param sm
	 * @param eh
	 * @param em
	 * @return start and end time
	 */
	public static int[]  formatTimeH2S(int sh , int sm , int eh , int em ){
		
		// Start hour and minute become seconds since midnight, e.g. 12:23 gives 12*3600 + 23*60 =
		// 44580; there is no seconds input.
		int lowValue = sh * 3600 + sm * 60;
		
		int highValue = eh * 3600 + em * 60;
		
		return new int[]{lowValue,highValue};
	}
	
	/**
	 * 
	 * @param sv
	 * @param ev
	 * @return start hour , start minute , end hour , end minute
	 */
	public static int[] formatTimeS2H(int sv , int ev ){
		// Reverses formatTimeH2S, and integer division drops leftover seconds, e.g. 44590 gives
		// 44590/3600 = 12 h and 44590/60 = 743, 743 % 60 = 23 min; hours are not wrapped at 24.
		int lowValue_h = sv / 3600;
		int lowValue_m = sv / 60 % 60;
		
		int highValue_h = ev / 3600;
		int highValue_m = ev / 60 % 60;
		return new int[]{lowValue_h,lowValue_m,highValue_h,highValue_m};
	}
	/**
	 * 传入秒杀开始时间
	 *
	 * @param start beginTIme
	 * @return DiffModel，desc 如 "明天XX:XX开抢"
	 */
	public static DiffModel formatBeginTime(long start) {
		// The label depends on calendar days, not elapsed hours: diffOnlyDays 0, 1 and 2 give a
		// today, tomorrow or day-after label with a countdown, and more than 2 shows the month,
		// day and time with the countdown hidden.
		long end = getNowTime();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
		DiffModel model = calDiff(end, start);
		// Set before the branches so that only the past-start and beyond-two-days branches hide
		// the countdown.
		model.showCountDownView = true;

		Date beginDate = new Date(start);
		// A diffTime of zero or less means the start time has been reached or passed, so the label
		// is cleared.
		if (model.diffTime > 0 ) {
			if (model.diffOnlyDays == 0) {
				model.desc = "距" + simpleDateFormat.format(beginDate) + "开抢";
				model.formatedElapsedTime = formatTimeIn72Hour(model);
			} else if (model.diffOnlyDays == 1) {
				model.desc = "明天" + simpleDateFormat.format(beginDate) + "开抢";
				model.formatedElapsedTime = formatTimeIn72Hour(model);
			} else if (model.diffOnlyDays == 2){
				model.desc = "后天" + simpleDateFormat.format(beginDate) + "开抢";
				model.formatedElapsedTime = formatTimeIn72Hour(model);
			}else if(model.diffOnlyDays > 2){
				// The pattern puts a newline between date and time, so desc spans two lines.
				SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("M月d日\nHH:mm");
				model.desc = simpleDateFormat1.format(beginDate) + "开抢";
				model.showCountDownView = false;
			}
		}else{
			model.desc = "";
			model.showCountDownView = false;
		}
		return model;
	}
	
	/**
	 * In the past and beyond-two-days branches formatedElapsedTime is not written, so a reused
	 * model keeps the value from an earlier call.
	 */
	public static void formatBeginTime(DiffModel model,long start) {
		long end = getNowTime();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
		calDiff(model,end, start);
		model.showCountDownView = true;

		Date beginDate = new Date(start);
		if (model.diffTime > 0 ) {
			if (model.diffOnlyDays == 0) {
				model.desc = "距" + simpleDateFormat.format(beginDate) + "开抢";
				model.formatedElapsedTime = formatTimeIn72Hour(model);
			} else if (model.diffOnlyDays == 1) {
				model.desc = "明天" + simpleDateFormat.format(beginDate) + "开抢";
				model.formatedElapsedTime = formatTimeIn72Hour(model);
			} else if (model.diffOnlyDays == 2){
				model.desc = "后天" + simpleDateFormat.format(beginDate) + "开抢";
				model.formatedElapsedTime = formatTimeIn72Hour(model);
			} else if(model.diffOnlyDays > 2){
				SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("M月d日\nHH:mm");
				model.desc = simpleDateFormat1.format(beginDate) + "开抢";
				model.showCountDownView = false;
			}
		}else{
			model.desc = "";
			model.showCountDownView = false;
		}
	}


	/**
	 * 
	 * @param endCheckDate
	 *            结束时间
	 * @return 剩余时间描述
	 */
	public static DiffModel formatFooterBarLeftTime(long endCheckDate) {
		long now = getNowTime();

		DiffModel model = null;
		model = calDiff(now, endCheckDate);
		if(model.diffTime > 0 ){
			// Under 72 hours the full hour total is shown and can exceed 24, e.g. "50:05:09.3"; at
			// 72 or more desc carries the whole days and the countdown shows only the rest of the
			// day.
			if (0 <= model.diffHours && model.diffHours < 72) {
				model.desc = "距结束仅剩";
				model.formatedElapsedTime = formatTime(model.getDiffHours(),
						model.getElapsedMinutes(), model.getElapsedSeconds(),	model.getElapsedMillisSecond());
			} else if (model.diffHours >= 72) {
				model.desc = "仅剩" + model.diffDays + "天";
				// countDownTime drops the whole days, e.g. 3 days 5 h leaves 5 h in milliseconds;
				// diffDays is a long, so the product is computed in long.
				model.countDownTime = model.diffTime - model.diffDays * 24
						* 60 * 60 * 1000;
				// elapsedHours already holds the hours left within the day, which matches the
				// trimmed countDownTime.
				model.formatedElapsedTime = formatTime(model.getElapsedHours(), model.getElapsedMinutes(),
						model.getElapsedSeconds(),model.getElapsedMillisSecond());
			} else {
				model.desc = "";
				model.showCountDownView = false;
			}
		}else{
			model.desc = "";
			model.showCountDownView = false;
		}

		return model;
	}

	public static DiffModel formatLeftTime(long endCheckDate) {
		long now = getNowTime();

		DiffModel model = null;
		model = calDiff(now, endCheckDate);
		if(model.diffTime > 0 ){
			if (0 <= model.diffHours && model.diffHours < 72) {
				model.desc = "距结束仅剩";
				model.formatedElapsedTime = formatTime(model.getDiffHours(),
						model.getElapsedMinutes(), model.getElapsedSeconds(),	model.getElapsedMillisSecond());
			} else if (model.diffHours >= 72) {
				model.desc = "仅剩" + model.diffDays + "天";
				model.countDownTime = model.diffTime - model.diffDays * 24
						* 60 * 60 * 1000;
				// diffHours - diffDays*24 gives the same number as elapsedHours but without
				// addZero padding, so 5 hours shows as "5" rather than "05".
				model.formatedElapsedTime = 
						formatTime(String.valueOf(model.diffHours-model.diffDays*24), model.getElapsedMinutes(),
						model.getElapsedSeconds(),model.getElapsedMillisSecond());
			} else {
				model.desc = "";
				model.showCountDownView = false;
			}
		}else{
			model.desc = "";
			model.showCountDownView = false;
		}

		return model;
	}
	
	public static void formatLeftTime(DiffModel model ,long endCheckDate) {
		long now = getNowTime();
		// Reset first so that a model hidden on an earlier call shows its countdown again.
		model.showCountDownView = true;
		calDiff(model,now, endCheckDate);
		if(model.diffTime > 0 ){
			if (0 <= model.diffHours && model.diffHours < 72) {
				model.desc = "距结束仅剩";
				model.formatedElapsedTime = formatTime(model.getDiffHours(),
						model.getElapsedMinutes(), model.getElapsedSeconds(),	model.getElapsedMillisSecond());
			} else if (model.diffHours >= 72) {
				model.desc = "仅剩" + model.diffDays + "天";
				model.countDownTime = model.diffTime - model.diffDays * 24
						* 60 * 60 * 1000;
				model.formatedElapsedTime = 
						formatTime(String.valueOf(model.diffHours-model.diffDays*24), model.getElapsedMinutes(),
								model.getElapsedSeconds(),model.getElapsedMillisSecond());
			} else {
				model.desc = "";
				model.showCountDownView = false;
			}
		}else{
			model.desc = "";
			model.showCountDownView = false;
		}
	}

	/**
	 * diffTime, diffHours and diffDays are totals of the whole difference; each elapsed* field is
	 * the remainder left after the next larger unit; diffOnlyDays counts local midnights between
	 * the two instants.
	 */
	public static class DiffModel {
		public long diffTime;
		public long diffHours;
		public long diffDays;
		public long elapsedDays;
		public long diffOnlyDays;//差整数天
		public long elapsedHours;
		public long elapsedMinutes;
		public long elapsedSeconds;
		public long elapsedMillisSecond;
		public long countDownTime;
		public String formatedElapsedTime;
		public String desc;
		public boolean showCountDownView = true;

		/**
		 * Pads to at least two digits, while larger totals pass through unchanged, e.g. 123 stays
		 * "123".
		 */
		public String getDiffHours() {
			return addZero(diffHours);
		}

		public String getElapsedHours() {
			return addZero(elapsedHours);
		}

		public String getElapsedMinutes() {
			return addZero(elapsedMinutes);
		}

		public String getElapsedSeconds() {
			return addZero(elapsedSeconds);
		}

		/**
		 * Shows tenths of a second, e.g. 987 ms gives "9".
		 */
		public String getElapsedMillisSecond() {
			return String.valueOf(elapsedMillisSecond / 100);
		}

		public String addZero(long source) {
			return String.format(Locale.getDefault(), "%02d", source);
		}
	}

	public static String formatTimeIn72Hour(DiffModel model) {
		return formatTime(model.getDiffHours(), model.getElapsedMinutes(),
				model.getElapsedSeconds(), model.getElapsedMillisSecond());
	}

	public static String formatTime(String hour, String minutes, String seconds,
			String millison) {
		// e.g. "05", "03", "09", "9" gives "05:03:09.9".
		return hour + ":" + minutes + ":" + seconds + "." + millison;
	}

	/**
	 * @param start
	 *            当前时间
	 * @param end
	 *            目标时间
	 */
	private static DiffModel calDiff(long start, long end) {
		// The difference is positive when the target lies in the future.
		long diff = end - start;// 获取两个时间的毫秒时间差异
		DiffModel rtn = new DiffModel();
		rtn.diffTime = diff;
		rtn.countDownTime = diff;
		// Division truncates toward zero, so a negative difference gives parts that are zero or
		// negative; callers check diffTime > 0 before using them.
		rtn.diffDays = diff / (24 * 60 * 60 * 1000);
		rtn.diffHours = diff / (60 * 60 * 1000);

		long millisecondsByDay = 24 * 60 * 60 * 1000;
		long millisecondsByHour= 60 * 60 * 1000;
		long millisecondsByMinute = 60 * 1000;
		long millisecondsBySecond = 1000;
		rtn.elapsedDays = diff / millisecondsByDay;
		// Each %= leaves the remainder for the next smaller unit, e.g. 90,061,500 ms gives 1 day,
		// 1 h, 1 min, 1 s and 500 ms.
		diff %= millisecondsByDay;
		rtn.elapsedHours = diff / millisecondsByHour;
		diff %= millisecondsByHour;
		rtn.elapsedMinutes = diff / millisecondsByMinute;
		diff %= millisecondsByMinute;
		rtn.elapsedSeconds = diff / millisecondsBySecond;
		diff %= millisecondsBySecond;
		rtn.elapsedMillisSecond = diff;

		Calendar calendarS = Calendar.getInstance();
		Calendar calendarE = Calendar.getInstance();
		calendarS.setTimeInMillis(start);
		calendarE.setTimeInMillis(end);

		// Both instants are moved to local midnight so that only calendar days count, e.g. now
		// 23:50 and a target of 00:10 the next day give diffOnlyDays 1 while diffDays is 0.
		calendarS.set(Calendar.HOUR_OF_DAY, 0);
		calendarS.set(Calendar.MINUTE, 0);
		calendarS.set(Calendar.SECOND, 0);
		calendarS.set(Calendar.MILLISECOND, 0);

		calendarE.set(Calendar.HOUR_OF_DAY, 0);
		calendarE.set(Calendar.MINUTE, 0);
		calendarE.set(Calendar.SECOND, 0);
		calendarE.set(Calendar.MILLISECOND, 0);
		long startDayMillis = calendarS.getTimeInMillis();
		long endDayMillis = calendarE.getTimeInMillis();
		long diffOnlyDays = endDayMillis - startDayMillis;
		rtn.diffOnlyDays = diffOnlyDays/(1000*24*60*60) ;
		return rtn;
	}

	/**
	 * @param start
	 *            当前时间
	 * @param end
	 *            目标时间
	 */
	private static void  calDiff(DiffModel rtn,long start, long end) {
		// The same computation as the allocating calDiff, but it overwrites the computed fields of
		// the caller's model and leaves desc, formatedElapsedTime and showCountDownView alone.
		long diff = end - start;// 获取两个时间的毫秒时间差异
		rtn.diffTime = diff;
		rtn.countDownTime = diff;
		rtn.diffDays = diff / (24 * 60 * 60 * 1000);
		rtn.diffHours = diff / (60 * 60 * 1000);

		long millisecondsByDay = 24 * 60 * 60 * 1000;
		long millisecondsByHour= 60 * 60 * 1000;
		long millisecondsByMinute = 60 * 1000;
		long millisecondsBySecond = 1000;
		rtn.elapsedDays = diff / millisecondsByDay;
		diff %= millisecondsByDay;
		rtn.elapsedHours = diff / millisecondsByHour;
		diff %= millisecondsByHour;
		rtn.elapsedMinutes = diff / millisecondsByMinute;
		diff %= millisecondsByMinute;
		rtn.elapsedSeconds = diff / millisecondsBySecond;
		diff %= millisecondsBySecond;
		rtn.elapsedMillisSecond = diff;

		Calendar calendarS = Calendar.getInstance();
		Calendar calendarE = Calendar.getInstance();
		calendarS.setTimeInMillis(start);
		calendarE.setTimeInMillis(end);

		calendarS.set(Calendar.HOUR_OF_DAY, 0);
		calendarS.set(Calendar.MINUTE, 0);
		calendarS.set(Calendar.SECOND, 0);
		calendarS.set(Calendar.MILLISECOND, 0);

		calendarE.set(Calendar.HOUR_OF_DAY, 0);
		calendarE.set(Calendar.MINUTE, 0);
		calendarE.set(Calendar.SECOND, 0);
		calendarE.set(Calendar.MILLISECOND, 0);
		long startDayMillis = calendarS.getTimeInMillis();
		long endDayMillis = calendarE.getTimeInMillis();
		long diffOnlyDays = endDayMillis - startDayMillis;
		rtn.diffOnlyDays = diffOnlyDays/(1000*24*60*60) ;
	}

	public static long getNowTime() {
		// When EnvConfig.useLocalTime is set the device clock is used; otherwise the value comes
		// from ServerTimeSynchronizer.
		if(EnvConfig.useLocalTime){
			return System.currentTimeMillis();
		}else{
			return ServerTimeSynchronizer.getLocalServTime();
		}
	}

	public static String formatStartTime(long timeInMills) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(timeInMills);
		// Calendar.MONTH counts from zero, hence the +1 below, e.g. 5 March 09:07 gives "3月5日
		// 09:07".
		int month = cal.get(Calendar.MONTH);
		int day = cal.get(Calendar.DAY_OF_MONTH);
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		int minute = cal.get(Calendar.MINUTE);
		return month + 1 + "月" + day + "日" + " "
				+ TimeFormaterUtil.formatHourAndMinute(hour) + ":"
				+ TimeFormaterUtil.formatHourAndMinute(minute);
	}
	

	public static String formatHourAndMinute(int i) {
		String result = null;
		// Values below 10 get a leading zero, e.g. 7 gives "07".
		if (i < 10) {
			result = "0" + i;
		} else {
			result = "" + i;
		}
		return result;
	}

}
