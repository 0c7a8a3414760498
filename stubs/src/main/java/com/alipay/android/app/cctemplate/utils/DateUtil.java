// Stand-in for the cashier template engine's date text (a billing service's core, can't be had).
package com.alipay.android.app.cctemplate.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(time));
    }

    public static String format() {
        return format(System.currentTimeMillis());
    }
}
