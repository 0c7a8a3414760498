/*
 * Static helpers that test whether a string parses as a double and shorten a "yyyy-MM-dd HH:mm"
 * timestamp to month and day.
 */
package com.taobao.tao.detail.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Anything Double.parseDouble accepts counts, e.g. "1e3", "NaN" or " 12 ".
     */
    public static boolean isNumeric(String str) {
        boolean isNumber = true;
        try {
            Double.parseDouble(str);
        } catch (NumberFormatException e) {
            // Any NumberFormatException from the parse means not numeric.
            isNumber = false;
        }
        return isNumber;
    }

    /**
     * Keeps only month and day, e.g. "2015-03-08 14:30" becomes "03.08".
     */
    public static String strToDateLong(String strDate) {
        ParsePosition pos = new ParsePosition(0);
        SimpleDateFormat strtodate = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        // The ParsePosition overload returns null on failure instead of throwing, and ignores text
        // after the minutes.
        Date strtodate1 = strtodate.parse(strDate, pos);
        if (strtodate1 == null) {
            // Unparseable input comes back unchanged rather than as null.
            return strDate;
        }
        strtodate = new SimpleDateFormat("MM.dd", Locale.getDefault());
        return strtodate.format(strtodate1);
    }

}
