/*
 * Formats and parses dates in two fixed patterns, turns a remaining duration into an
 * hours-minutes-seconds string, describes a past moment in Chinese relative to now, and returns a
 * server-adjusted current time. Each method builds a new SimpleDateFormat per call, using the
 * device's default time zone and locale. getServerTimestamp adds the public static timestampDiff
 * to the clock, so that field must hold the offset before the method is called.
 */
package com.tmall.wireless.common.util;

import android.content.Context;

import com.taobao.ju.android.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TMTimeUtil {

    public static long previewTimestamp = 0;
    public static long timestampDiff = 0;

    public static String getCommonDateString(Date date) {
        // A null date gives an empty string, not null.
        String s = "";
        if (date != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            s = sdf.format(date);
        }
        return s;
    }

    public static String getTightDateString(Date date) {
        String s = "";
        if (date != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            s = sdf.format(date);
        }
        return s;
    }

    public static Date parseCommonDate(String sDate) {
        Date date = null;
        // Null or empty input returns null without parsing, and a ParseException also leaves the
        // result null.
        if (sDate != null && sDate.length() > 0) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                date = sdf.parse(sDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return date;
    }

    public static Date parseTightDate(String sDate) {
        Date date = null;
        if (sDate != null && sDate.length() > 0) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            try {
                date = sdf.parse(sDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return date;
    }

    public static String getLeftTimeDesc(Context context, long timeMillSec, boolean chinese) {

        long hours = 0;
        long minutes = 0;
        long seconds = 0;
        // Integer division drops leftover milliseconds; for example, 3,725,999 ms becomes 3725 s,
        // which is 1 hour, then 125 s, which is 2 minutes and 5 seconds.
        long leftSec = timeMillSec / 1000;

        if (leftSec >= 3600) {
            hours = leftSec / 3600;
            leftSec = leftSec - (hours * 3600);
        }

        if (leftSec >= 60) {
            minutes = leftSec / 60;
            leftSec = leftSec - (minutes * 60);
        }

        seconds = leftSec;

        String timeLeftString;

        // In the Chinese form the hour part is left out when it is zero, and hours are not
        // zero-padded; the plain form pads hours to two digits, but 100 hours still prints as
        // "100:00:00".
        if (chinese) {
            if (hours > 0) {
                // The resource format gets hours, then minutes and seconds, all passed as strings,
                // so its placeholders must be string ones.
                timeLeftString = String.format(context.getString(R.string.tm_str_detail_jhs_buy_end_time_format_1),
                        String.valueOf(hours), String.format("%02d", minutes), String.format("%02d", seconds));

            } else {
                timeLeftString = String.format(context.getString(R.string.tm_str_detail_jhs_buy_end_time_format_2),
                        String.format("%02d", minutes), String.format("%02d", seconds));

            }
        } else {
            timeLeftString = String.format("%02d", hours) + ":" + String.format("%02d", minutes) + ":"
                    + String.format("%02d", seconds);
        }
        return timeLeftString;
    }

    /**
     * Describes a time relative to now.
     *
     * @param timestamp time to describe, in milliseconds
     */
    public static String getDateTimeStr(long timestamp) {
        boolean bDebug = false;
        String strDateTime = null;

        Calendar currCal = Calendar.getInstance();
        Calendar dateCal = Calendar.getInstance();

        dateCal.setTimeInMillis(timestamp);

        int iCurrY = currCal.get(Calendar.YEAR);
        int iDateY = dateCal.get(Calendar.YEAR);

        if (bDebug) {
            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
            strDateTime = sdf.format(timestamp);
        } else {

            long diff;
            // A timestamp in the future gives a negative diff and falls into the first branch; for
            // example, a diff of 150,000 ms gives "2分钟前".
            diff = currCal.getTimeInMillis() - dateCal.getTimeInMillis();

            if (diff < 60 * 1000) {
                strDateTime = "刚刚";
            } else if (diff < 60 * 60 * 1000) {
                strDateTime = String.format("%d分钟前", diff / (1 * 60 * 1000));
            } else if (diff < 24 * 60 * 60 * 1000) {
                strDateTime = String.format("%d小时前", diff / (1 * 60 * 60 * 1000));
            } else if (iCurrY != iDateY) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年");
                strDateTime = sdf.format(timestamp);
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
                strDateTime = sdf.format(timestamp);
            }
        }

        return strDateTime;

    }

    public static String formateDate(String format, long time) {
        Date date = new Date(time);
        // The pattern follows SimpleDateFormat rules, and an invalid pattern throws
        // IllegalArgumentException to the caller.
        return new SimpleDateFormat(format).format(date);
    }

    /**
     * current time adjusted by the server time diff,
     * 
     * server time always is GMT+8
     */
    public static long getServerTimestamp() {
        long currentTime = 0l;
        // Calendar's epoch milliseconds do not depend on its time zone, so this value equals the
        // device clock at the moment of the call.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        currentTime = calendar.getTimeInMillis();
        // Since the offset is added, a timestampDiff of 1500 gives a time 1.5 seconds after the
        // device clock.
        currentTime += timestampDiff;
        return currentTime;
    }
}
