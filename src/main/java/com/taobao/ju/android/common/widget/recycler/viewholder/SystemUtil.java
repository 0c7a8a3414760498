/*
 * Formats timestamps into Chinese display strings for deal start times, remaining time and plain
 * dates, judging "today", "yesterday", "tomorrow" and "the day after" by server-adjusted time from
 * ServerTimeSynchronizer. A target is placed on a day by comparing its day-formatted string with
 * the day string of server time shifted by whole 24-hour steps. Static formatters, one shared
 * StringBuilder and one shared Date are reused across calls, and the day helpers overwrite
 * whatever Date they receive, so callers must read the target's strings before calling them.
 */
package com.taobao.ju.android.common.widget.recycler.viewholder;

import com.taobao.ju.android.common.util.ServerTimeSynchronizer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SystemUtil {
    /**
     * Reused by getTimerString, which empties it first, so each returned string holds only that
     * call's output.
     */
    private static StringBuilder sb = new StringBuilder();
    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
    private static SimpleDateFormat sdf1 = new SimpleDateFormat("MM.dd HH:mm");
    private static SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
    private static SimpleDateFormat sdf3 = new SimpleDateFormat("MM月dd日 HH:mm");

    /**
     * Mutated by isToday, getDateOfYesterday and formatBeginTime; its value after any call is
     * whichever time was set last.
     */
    private static Date date = new Date();

    /**
     * 是否是今天,参数为毫秒
     */
    public static boolean isToday(long millis) {
        date.setTime(millis);
        // The left format runs first, so it captures millis's day before getToday resets the same
        // Date to server time.
        return sdf.format(date).equals(getToday(date, sdf));
    }

    public static boolean isYesterday(long millis) {
        Date d = new Date(millis);
        return getDateOfYesterday(sdf).equals(sdf.format(d));
    }

    public static String formatYMDTime(long timeInMills) {
        Calendar cal = Calendar.getInstance(); // 系统的calendar对象
        cal.setTimeInMillis(timeInMills);

        int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, hence month + 1; no zero padding, so March 5 yields
        // "3月5日".
        int month = cal.get(Calendar.MONTH);
        int date = cal.get(Calendar.DATE);
        StringBuilder ysBuilder = new StringBuilder().append(year).append("年").append(month + 1).append("月").append(date).append("日");
        return ysBuilder.toString();
    }

    /**
     * 获取00:00:00.0形式的字符
     */
    public static String getTimerString(long remainT) {
        sb.delete(0, sb.length());
        // Example: remainT 3723456 gives m 3723 seconds, h 1, min 2, se 3 and tenths 4, so
        // "01:02:03.4"; hours are not capped at 24.
        long m = remainT / 1000;
        long h = m / 3600;
        if (h < 10) {
            sb.append("0");
        }
        sb.append(h).append(":");
        m = m - h * 3600;
        long min = m / 60;
        if (min < 10) {
            sb.append("0");
        }
        sb.append(min).append(":");
        long se = m - min * 60;
        if (se < 10) {
            sb.append("0");
        }
        sb.append(se);
        sb.append(".");
        // Leftover milliseconds below one second, divided by 100, give a single tenths digit.
        long msecond = (remainT - 1000 * ((h * 3600) + (min * 60) + se)) / 100;
        sb.append(msecond);
        return sb.toString();
    }

    /**
     * 将时间按照字符串形式传递
     */
    public static String convertDateToString(Date date, String fomat) {
        String dateStr = "";
        if (date != null) {
            // A null format falls back to the full date-time pattern; a null date returns the
            // empty string.
            SimpleDateFormat sd = new SimpleDateFormat(fomat == null ? "yyyy-MM-dd HH:mm:ss" : fomat);
            dateStr = sd.format(date);
        }
        return dateStr;
    }

    public static String getToday(Date date, SimpleDateFormat sdf) {
        date.setTime(ServerTimeSynchronizer.getLocalServTime());
        return sdf.format(date);

    }

    /**
     * 获取明天时间
     */
    public static String getDateOfTommorow(Date date, SimpleDateFormat sdf) {
        // Tomorrow and the day after use server time plus 24 or 48 hours, like getToday.
        long time = ServerTimeSynchronizer.getLocalServTime() + 24 * 60 * 60 * 1000;
        date.setTime(time);
        return sdf.format(date);
    }

    public static String getDateOfYesterday(SimpleDateFormat sdf) {
        // With no Date parameter, this writes into the shared static date.
        long time = ServerTimeSynchronizer.getLocalServTime() - 24 * 60 * 60 * 1000;
        date.setTime(time);
        return sdf.format(date);
    }

    public static String getDateOfTheDayAfterTommorow(Date date, SimpleDateFormat sdf) {
        long time = ServerTimeSynchronizer.getLocalServTime() + 2 * 24 * 60 * 60 * 1000;
        date.setTime(time);
        return sdf.format(date);
    }

    /**
     * 明天 09:00开团  后天 08:00开团  07月04日 13:00开抢  今天非品牌时为 00:00:00.0 形式的倒计时
     */
    public static String formatBeginTime(long remainT, long beginTime, boolean isPinpai) {
        ServerTimeSynchronizer.getLocalServTime();
        // day and hour must be read here, because getToday and the tomorrow helpers overwrite
        // date.
        date.setTime(beginTime);
        String day = sdf.format(date);
        String hour = sdf2.format(date);

        String result = "";

        String today = getToday(date, sdf);

        if (today.equals(day)) {
            if (isPinpai) {
                result = "今天 " + hour + "开抢";
            } else {
                // Non-brand items today show the countdown from remainT, not from beginTime.
                result = getTimerString(remainT);
            }

        } else if (getDateOfTommorow(date, sdf).equals(day)) {
            if (isPinpai) {
                result = "明天 " + hour + "开抢";
            } else {
                result = "明天 " + hour + "开团";
            }
        } else if (getDateOfTheDayAfterTommorow(date, sdf).equals(day)) {
            if (isPinpai) {
                result = "后天 " + hour + "开抢";
            } else {
                result = "后天 " + hour + "开团";
            }

        } else {
            String mmdd;
            // A fresh Date is needed because the helper calls above left the shared date at server
            // time plus two days.
            Date date = new Date(beginTime);
            if (isPinpai) {
                mmdd = sdf3.format(date);
                result = mmdd + "开抢";
            } else {
                mmdd = sdf1.format(date);
                result = mmdd + "开团";
            }
        }

        return result;
    }

    public static String formatLeftTime(long endTime, boolean isFlowItem) {
        // Example: remain 90000000 ms gives m 90000, min 1500, h 25, d 1, so "1天" or "仅剩1天"; below
        // one day h % 24 equals h.
        long remain = endTime - ServerTimeSynchronizer.getLocalServTime();
        long m = remain / 1000;
        long min = m / 60;
        long h = min / 60;
        long d = h / 24;

        String s = "";
        if (isFlowItem) {
            if (d >= 1) {
                s = d + "天";
            } else {
                // Flow items under a day show a countdown while at least one second remains;
                // non-flow items under one minute get an empty string.
                s = m > 0 ? getTimerString(remain) : "";
            }
        } else {
            if (d >= 1) {
                s = "仅剩" + d + "天";
            } else if (min > 0) {
                if (h > 0) {
                    s = "仅剩" + h % 24 + "小时";
                } else {
                    s = "仅剩" + min % 60 + "分钟";
                }
            }
        }
        return s;
    }

}
