/*
 * Converts between millisecond counts, Date objects and text: a countdown formatter producing
 * zero-padded h:m:s, plus parse and format wrappers around SimpleDateFormat that default to
 * "yyyy-MM-dd HH:mm:ss". Each call creates its own SimpleDateFormat, so no formatter instance is
 * shared between calls. A parse failure yields the current time instead of null.
 */
package com.taobao.ju.android.sdk.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateConvertUtil {
    /**
     * Weekday names with index 0 for Sunday through index 6 for Saturday.
     */
    public static String[] week = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    public final static String FORMAT_YYMMDD = "yyyyMMdd";
    public final static String FORMAT_YYMMDDHHMMSS = "yyyyMMddHHmmss";

    public static String formatCounterTime(long remainT) {
        StringBuilder timebuffer = new StringBuilder();
        // Leftover milliseconds are dropped. Hours are not capped at 24, so they can run past two
        // digits. Example: 3,725,000 ms gives 3725 s, then h = 1 with 125 s left, m = 2 and s = 5,
        // printed as "01:02:05".
        long sumSecond = remainT / 1000;

        long h = sumSecond / 3600;

        if (h < 10) {
            timebuffer.append("0");
        }

        timebuffer.append(h).append(":");
        sumSecond = sumSecond - h * 3600;

        long m = sumSecond / 60;

        if (m < 10) {
            timebuffer.append("0");
        }

        timebuffer.append(m).append(":");
        sumSecond = sumSecond - m * 60;

        long s = sumSecond;
        if (s < 10) {
            timebuffer.append("0");
        }

        timebuffer.append(s);

        return timebuffer.toString();
    }

    public static Date convertStringToDate(String stringDate) {
        Date date;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            date = sdf.parse(stringDate);
        } catch (Exception e) {
            JuLog.e("DateConvertUtil", e.toString(), e);
            // Any parse failure, including a null or malformed string, falls back to the current
            // time.
            date = new Date();
        }

        return date;
    }

    public static Date convertStringToDate(String stringDate, String format) {
        Date date;
        try {
            // A null format falls back to "yyyy-MM-dd HH:mm:ss".
            SimpleDateFormat sdf = new SimpleDateFormat(format == null ? "yyyy-MM-dd HH:mm:ss" : format);
            date = sdf.parse(stringDate);
        } catch (Exception e) {
            JuLog.e("DateConvertUtil", e.toString(), e);
            date = new Date();
        }

        return date;
    }

    public static String convertDateToString(Date date, String format) {
        String stringDate = "";
        // A null date yields an empty string, not null.
        if (date == null)
            return stringDate;
        SimpleDateFormat sdf = new SimpleDateFormat(format == null ? "yyyy-MM-dd HH:mm:ss" : format);
        stringDate = sdf.format(date);
        return stringDate;
    }

    public static String longToStr(long lon, String format) {
        // Unlike convertDateToString, a null format here returns "" instead of using the default
        // pattern.
        if (format == null)
            return "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(lon);
        return convertDateToString(calendar.getTime(), format);
    }

    /**
     * 根据传入的日期格式及日期值返回新的日期串
     */
    public static String formatTime(String format, Date date) {
        String gDate = null;
        // Returns null if either argument is null, whereas convertDateToString returns "".
        if (format != null && date != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            gDate = simpleDateFormat.format(date);
        }
        return gDate;
    }
}
