package com.taobao.ju.android.common.base.uitl;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /** A time in milliseconds as whole seconds. */
    public static long getTimeOfSecond(long timeMillis) {
        return timeMillis / 1000;
    }

    public static String getCurrentDate(String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date());
    }
}
