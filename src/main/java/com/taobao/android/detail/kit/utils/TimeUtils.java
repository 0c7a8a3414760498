/*
 * Converts epoch milliseconds to a formatted date and a millisecond span to a
 * day/hour/minute/second string, and reads the current time corrected by the mtop SDK offset. Both
 * formatters return null for negative input, an empty pattern or a failure while formatting.
 */
package com.taobao.android.detail.kit.utils;

import android.text.TextUtils;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import mtopsdk.mtop.global.SDKUtils;

public class TimeUtils {
    public static String timestamp2String(long timestamp, String format) {
        String result = null;
        if (timestamp >= 0 && !TextUtils.isEmpty(format)) {
            Timestamp ts = new Timestamp(timestamp);
            // A new SimpleDateFormat is built on each call and uses the device's default locale
            // and time zone.
            DateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            try {
                result = sdf.format(ts);
            } catch (Exception e) {
            }
        }
        return result;
    }

    public static String timeinterval2String(long ts, String pattern) {
        String result = null;
        if (ts >= 0 && !TextUtils.isEmpty(pattern)) {
            final long SECOND = 1000L;
            final long MINUTE = 60 * SECOND;
            final long HOUR = 60 * MINUTE;
            final long DAY = 24 * HOUR;

            long day = (ts / DAY);
            long hour = (ts % DAY) / HOUR;
            long minute = (ts % HOUR) / MINUTE;
            long second = (ts % MINUTE) / SECOND;

            try {
                // Numbers are not padded: 90061000 ms with "dd天HH:mm:ss" gives "1天1:1:1". Hours
                // stay within 0-23 because whole days are taken out first.
                result = pattern.replaceAll("dd", String.valueOf(day))
                        .replaceAll("HH", String.valueOf(hour))
                        .replaceAll("mm", String.valueOf(minute))
                        .replaceAll("ss", String.valueOf(second));
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * @return 取当前时间戳（一般用于计算剩余时间）
     */
    public static long serverCurrentTimeMillis() {
        // The offset is multiplied by 1000, so it is taken in seconds and added to the local
        // clock.
        return System.currentTimeMillis() + SDKUtils.getTimeOffset() * 1000L;
    }
}
