/*
 * Converts an HTTP date string into UTC epoch milliseconds. parse first tries a
 * day-month-year-time pattern and then an asctime-style pattern. It passes each captured group to
 * small helpers that do digit arithmetic, relying on the regex to have already checked that the
 * characters are digits or letters. The helpers' results are combined through an Android Time set
 * to UTC, and the only shared state is the two static compiled patterns.
 */
package com.taobao.ju.android.common.download;

import android.text.format.Time;

import com.taobao.verify.Verifier;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class HttpDateParser {
    public HttpDateParser() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * Matches dates such as: 20 Apr 2006 20:20:00 GMT
     */
    private static final Pattern rfc850Pattern = Pattern.compile(
            "([0-9]{1,2})[- ]([A-Za-z]{3,9})[- ]([0-9]{2,4})[ ]"
                    + "([0-9]{1,2}:[0-9][0-9]:[0-9][0-9])");

    /**
     * Matches dates such as: Fri Apr 18 21:24:49 2008 +0000 This implies the day of the
     * month is not zero-padded.
     */
    private static final Pattern asctimePattern = Pattern.compile(
            "[ ]([A-Za-z]{3,9})[ ]+([0-9]{1,2})[ ]" + "([0-9]{1,2}:[0-9][0-9]:[0-9][0-9])[ ]"
                    + "([0-9]{2,4})");

    /**
     * Parses an HTTP date, such as "Fri, 18 Apr 2008 19:24:49 GMT" or
     * "Friday, 20-Apr-06 21:00:00 GMT", into UTC milliseconds. Years from 2038 on are
     * clamped to 1 Jan 2038. Throws IllegalArgumentException if the date cannot be parsed.
     */
    public static long parse(String string) throws IllegalArgumentException {
        // 20 Apr 2006 20:20:00 GMT
        Matcher m1850 = rfc850Pattern.matcher(string);
        // Fri Apr 18 21:24:49 2008 +0000
        Matcher masctime = asctimePattern.matcher(string);

        // find() searches anywhere in the string, so a leading weekday or a trailing zone is
        // skipped; the zone is never captured, so every result is computed as UTC.
        int day;
        int month;
        int year;
        TimeOfDay timeOfDay;
        // For "Fri, 18 Apr 2008 19:24:49 GMT" the groups are "18", "Apr", "2008" and "19:24:49".
        if (m1850.find()) {
            day = parseDay(m1850.group(1));
            month = parseMonth(m1850.group(2));
            year = parseYear(m1850.group(3));
            timeOfDay = parseTime(m1850.group(4));
        } else if (masctime.find()) {
            // The asctime groups come in a different order: month, day, time, year.
            month = parseMonth(masctime.group(1));
            day = parseDay(masctime.group(2));
            timeOfDay = parseTime(masctime.group(3));
            year = parseYear(masctime.group(4));
        } else {
            throw new IllegalArgumentException();
        }

        // Only the date is reset, so the parsed time of day is kept; "01 Jan 2050 10:00:00" yields
        // 10:00:00 on 1 Jan 2038.
        if (year >= 2038) {
            year = 2038;
            month = 0;
            day = 1;
        }
        // Time.set takes a zero-based month, which matches the Calendar constants that parseMonth
        // returns.
        Time t = new Time("UTC");
        t.set(timeOfDay.second, timeOfDay.minute, timeOfDay.hour, day, month, year);
        return t.toMillis(false /* ignore dst */);
    }

    /**
     * Parse a one- or two-digit day of month.
     */
    private static int parseDay(String s) {
        // Two digits give tens plus units, so "18" gives 18; one digit gives its own value, so "7"
        // gives 7.
        if (s.length() == 2) {
            return (s.charAt(0) - '0') * 10 + (s.charAt(1) - '0');
        } else {
            return s.charAt(0) - '0';
        }
    }

    /**
     * Parse a month from the sum of its first three letters.
     */
    private static int parseMonth(String s) {
        // The switch key is the sum of the first three letters, each counted from 'a'. For "Apr"
        // that is 0+15+17=32, giving APRIL, and for "Dec" it is 3+4+2=9, giving DECEMBER. Later
        // letters, as in "April", are ignored, and a sum not listed throws out of parse.
        switch (Character.toLowerCase(s.charAt(0)) + Character.toLowerCase(s.charAt(1))
                + Character.toLowerCase(s.charAt(2)) - 'a' - 'a' - 'a') {
            case 9:
                return Calendar.DECEMBER;
            case 10:
                return Calendar.FEBRUARY;
            case 22:
                return Calendar.JANUARY;
            case 26:
                return Calendar.AUGUST;
            case 29:
                return Calendar.MARCH;
            case 32:
                return Calendar.APRIL;
            case 35:
                return Calendar.OCTOBER;
            case 36:
                return Calendar.MAY;
            case 37:
                return Calendar.SEPTEMBER;
            case 40:
                return Calendar.JULY;
            case 42:
                return Calendar.JUNE;
            case 48:
                return Calendar.NOVEMBER;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Parse a year.
     */
    private static int parseYear(String s) {
        int year = 1970; // unknown years parsed as 1970.
        // Two digits pivot at 70, so "06" gives 2006 and "99" gives 1999. Three digits add 1900,
        // so "108" gives 2008, and four digits are used as written.
        if (s.length() == 2) {
            year = (s.charAt(0) - '0') * 10 + (s.charAt(1) - '0');
            if (year >= 70) {
                year += 1900;
            } else {
                year += 2000;
            }
        } else if (s.length() == 3) {
            year = (s.charAt(0) - '0') * 100 + (s.charAt(1) - '0') * 10 + (s.charAt(2) - '0')
                    + 1900;
        } else if (s.length() == 4) {
            year = (s.charAt(0) - '0') * 1000 + (s.charAt(1) - '0') * 100 + (s.charAt(2) - '0')
                    * 10 + (s.charAt(3) - '0');
        }
        return year;
    }

    /**
     * A plain holder so parseTime can return three values together.
     */
    private static class TimeOfDay {
        int hour;
        int minute;
        int second;

        TimeOfDay(int hour, int minute, int second) {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
            this.hour = hour;
            this.minute = minute;
            this.second = second;
        }
    }

    /**
     * Parse a time of day.
     */
    private static TimeOfDay parseTime(String s) {
        int hour;
        int minute;
        int second;
        int position = 0;
        // The hour may be one or two digits. For "9:05:30" the character at index 1 is ':', so the
        // hour is 9 and minutes are read from index 2.
        hour = s.charAt(position++) - '0';
        if (s.charAt(position) != ':') {
            hour = hour * 10 + (s.charAt(position++) - '0');
        }
        position++; // ':'
        // Left-to-right addition makes this (tens-'0')*10 + units - '0', so "05" gives 5.
        minute = (s.charAt(position++) - '0') * 10 + s.charAt(position++) - '0';
        position++; // ':'
        second = (s.charAt(position++) - '0') * 10 + s.charAt(position++) - '0';
        return new TimeOfDay(hour, minute, second);
    }

}
