/*
 * Formats yyyyMMdd date strings for display and keeps static, process-wide state about the last
 * new-item time and position. resetLastParam restores that state to its start values.
 */
package com.tmall.wireless.module.search.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    public static String lastNewTime = "";

    /**
     * Starts at -6, the negative of LEAST_GAP_UP_NEW, and resetLastParam restores the same value.
     */
    public static int lastNewPosition = -3 * 2;

    public static int indexOfUpNew = 0;

    public static final int LEAST_GAP_UP_NEW = 3 * 2;

    public static void resetLastParam() {
        lastNewTime = "";
        lastNewPosition = -3 * 2;
        indexOfUpNew = 0;
    }

    public static boolean isNewTimeEquals(String newTime) {
        // Both sides are trimmed, so surrounding whitespace does not matter. A null newTime throws
        // NullPointerException.
        return newTime.trim().equals(lastNewTime.trim());
    }

    public static String getDate(String dateTime) {
        String md = "";
        String month = "";
        String day = "";

        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        Date date = null;
        try {
            // On a parse failure, date stays null and the method returns an empty string.
            // Otherwise month and day are formatted as MM/dd with leading zeros.
            date = formatter.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date != null) {
            formatter = new SimpleDateFormat("MM");
            month = formatter.format(date);
            formatter = new SimpleDateFormat("dd");
            day = formatter.format(date);
            md = month + "/" + day;
        }
        return md;
    }

    public static String getWeek(String dateTime) {
        String week = "";
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        Date date = null;
        try {
            date = formatter.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date != null) {
            // The EEEE pattern gives the full weekday name in the default locale.
            formatter = new SimpleDateFormat("EEEE");
            week = formatter.format(date);
        }
        return week;
    }
}
