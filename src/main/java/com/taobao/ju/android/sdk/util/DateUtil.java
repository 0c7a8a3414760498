/*
 * Date helpers that format elapsed milliseconds as a counter, parse and format dates with
 * SimpleDateFormat, and hold Chinese weekday names. A new formatter is created on every call.
 * Parsing falls back to the current time instead of throwing, so the return value alone cannot
 * show whether a string was bad or was really "now".
 */
package com.taobao.ju.android.sdk.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    public static final String FORMAT_YYMMDD = "yyyyMMdd";
    public static final String FORMAT_YYMMDDHHMMSS = "yyyyMMddHHmmss";

    /**
     * 将毫秒数格式化成时分秒
     */
    public static String formatCounterTime(long ts) {
        StringBuilder sb = new StringBuilder();

        // Fractional seconds are truncated. For example, 3,725,000 ms gives 3725 s, which is hour
        // 1 with 125 s left, then minute 2 and second 5, producing "01:02:05". Hours are not
        // wrapped at 24 and grow past two digits after 99.
        long time = ts / 1000;

        // 计算小时
        long hour = time / 3600;

        if (hour < 10) {
            sb.append("0");
        }
        sb.append(hour).append(":");

        // 计算分钟
        time -= hour * 3600;
        long minutes = time / 60;
        if (minutes < 10) {
            sb.append("0");
        }
        sb.append(minutes).append(":");

        // 计算秒
        time -= minutes * 60;
        long seconds = time;
        if (seconds < 10) {
            sb.append("0");
        }
        sb.append(seconds);

        return sb.toString();
    }

    /**
     * 转换字符串为日期<br>
     * 字符串格式为：yyyy-MM-dd HH:mm:ss
     *
     * @param dateStr 日期字符串
     * @return 日期 Date
     */
    public static Date convertStringToDate(String dateStr) {
        Date sDate;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            sDate = formatter.parse(dateStr);
        } catch (Exception e) {
            LogUtil.e("DateConvertUtil", e.toString(), e);
            // Any parse failure, including a null string, returns the current time.
            sDate = new Date();
        }

        return sDate;
    }

    /**
     * 转换字符串为日期
     *
     * @param dateStr    日期字符串
     * @param formatType 格式类型 为空，就默认为 yyyy-MM-dd HH:mm:ss
     * @return 日期 Date
     */
    public static Date convertStringToDate(String dateStr, String formatType) {
        Date sDate;
        try {
            if (formatType == null) {
                formatType = "yyyy-MM-dd HH:mm:ss";
            }

            SimpleDateFormat formatter = new SimpleDateFormat(formatType);
            sDate = formatter.parse(dateStr);
        } catch (Exception e) {
            LogUtil.e("DateConvertUtil", e.toString(), e);
            sDate = new java.util.Date();
        }
        return sDate;
    }

    /**
     * 转换日期为字符串
     *
     * @param dateDate   日期 Date类型
     * @param formatType 格式类型 为空，就默认为 yyyy-MM-dd HH:mm:ss
     * @return 日期字符串 String 日期为空则返回"";
     */
    public static String convertDateToString(java.util.Date dateDate, String formatType) {
        String dateString = "";
        if (dateDate != null) {
            if (formatType == null) {
                formatType = "yyyy-MM-dd HH:mm:ss";
            }
            SimpleDateFormat sdf = new SimpleDateFormat(formatType);
            dateString = sdf.format(dateDate);
        }
        return dateString;
    }

    /**
     * long数字转字符串日期
     *
     * @param millSec long时间参数
     * @param format  日期格式  比如 yyyyMMdd
     */
    public static String longToStr(long millSec, String format) {
        // Unlike convertDateToString, a null format here gives the empty string instead of the
        // default pattern.
        if (format == null) {
            return "";
        }
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millSec);
        return convertDateToString(cal.getTime(), format);
    }

    /**
     * 格式化日期
     */
    public static String formatTime(String format, java.util.Date date) {
        if (format != null && date != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return sdf.format(date);
        }
        // Returns null, not the empty string, when either argument is null.
        return null;
    }

    /**
     * Index 0 is Sunday, so a Calendar.DAY_OF_WEEK value, where SUNDAY is 1, maps into this array
     * after subtracting one.
     */
    public static String[] week = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六",};
}
