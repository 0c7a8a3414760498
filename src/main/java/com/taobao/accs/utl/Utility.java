/*
 * Small helpers: local-time timestamp formatting, reflective access to UtilityImpl's service
 * disabling, and int/String conversions.
 */
package com.taobao.accs.utl;

import android.content.Context;

import com.taobao.accs.update.ACCSClassLoader;
import com.taobao.verify.Verifier;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Utility {
    public Utility() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public static String formatTime(long time) {
        // Uses the default time zone, with milliseconds after a colon, e.g. 2020-01-02
        // 03:04:05:006.
        SimpleDateFormat simpleFmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
        Date date = new Date(time);
        return simpleFmt.format(date);
    }

    public static void disableService(Context context) {
        try {
            // The class is loaded through the loader ACCSClassLoader gives for this context, and
            // its static disableService(Context) is invoked with a null target. Any failure is
            // only printed.
            Class utilityClass = ACCSClassLoader.getInstance().getClassLoader(context).loadClass("com.taobao.accs.utl.UtilityImpl");
            Method method = utilityClass.getMethod("disableService", new Class[]{Context.class});
            method.invoke((Object)null, new Object[]{context});
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static String int2String(int value) {
        String str = null;

        try {
            str = String.valueOf(value);
        } catch (Exception e) {
            ALog.e("Utility", "int2String", e, new Object[0]);
        }

        return str;
    }

    public static int String2Int(String str) {
        int value = 0;

        try {
            // Returns 0 for null, empty or non-numeric input such as 12a, so 0 cannot tell a
            // parsed zero from a failure.
            value = Integer.valueOf(str).intValue();
        } catch (Exception e) {
            ALog.e("Utility", "String2Int", e, new Object[0]);
        }

        return value;
    }
}
