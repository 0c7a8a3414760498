/*
 * Formats millisecond timestamps as short Chinese relative-time text against a reference time,
 * where a reference of 0 means the current time. formateNear spells out how far a later time lies
 * ahead in days, hours and minutes; formatTime and formatTime2 describe how long ago a time was,
 * falling back to calendar dates. Clock and date strings are built in two static StringBuffers
 * that are cleared and reused on every call: formatDate and formatPrefixedTime share dateBuffer,
 * and formatPrefixedTimeCached uses timeBuffer.
 */
package com.taobao.weapp.utils;

import java.util.Calendar;

public class DateUtils {
    /**
     * Durations in milliseconds: ONE_HOUR is 3,600,000, ONE_DAY 86,400,000 and ONE_MINUS one
     * minute, 60,000.
     */
    public static final long ONE_HOUR  = 60 * 60 * 1000;
    public static final long ONE_DAY   = 24 * ONE_HOUR;
    public static final long ONE_MINUS = 60 * 1000;

    /**
     * Scratch buffers; each formatter clears its buffer before appending and returns a new String
     * from toString.
     */
    private static StringBuffer dateBuffer = new StringBuffer(16);
    private static StringBuffer timeBuffer = new StringBuffer(16);

    /**
     * Return the date format near the current time
     * 
     * @param time
     *            The time that need to format, and uses millisecond units
     * @param now
     *            The given current time, and uses millisecond units
     * @return Formatted time string
     */
    public static String formateNear(long time, long now) {
        String ret = "";
        // A time of 0 or less produces the empty string without any calendar work.
        if (time > 0) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(time);

            // 比较的目标日期
            Calendar target = Calendar.getInstance();
            if (now != 0) {
                target.setTimeInMillis(now);
            }

            // 目标日期和传入日期的时间差
            long dateLong = c.getTimeInMillis() - target.getTimeInMillis();

            // A lead of a day or more shows days plus whole hours, with minutes dropped: 26.5
            // hours gives day 1, a remainder of 2.5 hours, hour 2, so "1天2小时"; exactly 24 hours
            // gives "1天".
            if (dateLong >= ONE_DAY) {
                int day = (int) (dateLong / ONE_DAY);
                ret += day;
                dateLong = dateLong - day * ONE_DAY;
                int hour = (int) (dateLong / ONE_HOUR);
                if (hour != 0) {
                    ret += "天";
                    ret += hour;
                    ret += "小时";
                } else {
                    ret += "天";
                }
            } else {
                // Under a day, hours and leftover minutes are shown, each omitted when zero: 65
                // minutes gives "1小时5分钟" and 120 minutes "2小时".
                int hour = (int) (dateLong / ONE_HOUR);
                int minu = (int) ((dateLong - hour * ONE_HOUR) / ONE_MINUS);
                if (hour != 0 || minu != 0) {
                    if (hour == 0) {
                        ret += minu;
                        ret += "分钟";
                    } else if (minu == 0) {
                        ret += hour;
                        ret += "小时";
                    } else {
                        ret += hour;
                        ret += "小时";
                        ret += minu;
                        ret += "分钟";
                    }
                } else {
                    // Differences within one minute either way truncate to 0 hours and 0 minutes
                    // and yield the empty string.
                    ret = "";
                }
            }
        }
        return ret;
    }

    /**
     * 格式化时间：刚刚、2分钟前、今天 11:25、昨天 11:25、4月10日 11:25
     * 
     * @param unixtime
     *            当前要显示的时间
     * @param targetTime
     *            作为参照的时间
     */
    public static String formatTime2(long unixtime, long targetTime) {

        Calendar srcDate = Calendar.getInstance(); // 传入的目标日期CALENDAR
        srcDate.setTimeInMillis(unixtime);

        // 比较的目标日期
        Calendar target = Calendar.getInstance(); // 默认为当前时间
        if (targetTime != 0) {
            target.setTimeInMillis(targetTime);
        }

        // 目标日期和传入日期的时间差
        long dateLong = target.getTimeInMillis() - srcDate.getTimeInMillis();

        // The difference is reference minus time, so future times are negative and also fall into
        // "刚刚".
        if (dateLong < 60 * 1000) {
            return "刚刚";
        } else if (dateLong >= 60 * 1000 && dateLong < 60 * 60 * 1000) {
            // Integer division floors to whole minutes: 150,000 ms gives "2分钟前".
            return "" + (dateLong / 1000 / 60) + "分钟前";
        } else {

            int srcMonth = srcDate.get(Calendar.MONTH);
            int targetMonth = target.get(Calendar.MONTH);
            int srcDay = srcDate.get(Calendar.DATE);
            int targetDay = target.get(Calendar.DATE);
            // Today and yesterday are recognised only within the same year and month, so a day in
            // the previous month is shown in the month-day form.
            if (srcDate.get(Calendar.YEAR) == target.get(Calendar.YEAR) && srcMonth == targetMonth) {
                if (srcDay == targetDay) {
                    return formatPrefixedTimeCached("今天 ", srcDate.get(Calendar.HOUR_OF_DAY), srcDate.get(Calendar.MINUTE));
                } else if (srcDay == targetDay - 1) {
                    return formatPrefixedTimeCached("昨天 ", srcDate.get(Calendar.HOUR_OF_DAY), srcDate.get(Calendar.MINUTE));
                }
            }
            // Calendar.MONTH is zero-based, hence srcMonth + 1: 10 April at 11:25 gives "4月10日
            // 11:25".
            return formatPrefixedTimeCached( "" + (srcMonth + 1) + "月" + srcDay + "日 ",srcDate.get(Calendar.HOUR_OF_DAY) ,srcDate.get(Calendar.MINUTE));

        }
    }

    /**
     * 格式化时间：刚刚、2分钟前、今天 05:23、昨天、04-10、2012-04-01
     * 
     * @param unixtime
     *            当前要显示的时间
     * @param targetTime
     *            作为参照的时间
     */
    public static String formatTime(long unixtime, long targetTime) {

        String ret = "";
        Calendar srcDate = Calendar.getInstance(); // 传入的目标日期CALENDAR
        srcDate.setTimeInMillis(unixtime);

        // 比较的目标日期
        Calendar target = Calendar.getInstance(); // 默认为当前时间
        if (targetTime != 0) {
            target.setTimeInMillis(targetTime);
        }

        // 目标日期和传入日期的时间差
        long dateLong = target.getTimeInMillis() - srcDate.getTimeInMillis();

        if (dateLong < 60 * 1000) {
            return "刚刚";
        } else if (dateLong >= 60 * 1000 && dateLong < 3600 * 1000) {
            return "" + (dateLong / 1000 / 60) + "分钟前";
        } else {

            int srcYear = srcDate.get(Calendar.YEAR);
            int targetYear = target.get(Calendar.YEAR);
            int srcMonth = srcDate.get(Calendar.MONTH);
            int targetMonth = target.get(Calendar.MONTH);
            int srcDay = srcDate.get(Calendar.DATE);
            int targetDay = target.get(Calendar.DATE);

            if (srcDate.get(Calendar.YEAR) == target.get(Calendar.YEAR) && srcMonth == targetMonth) {
                if (srcDay == targetDay) {
                    return formatPrefixedTime("今天 ", srcDate.get(Calendar.HOUR_OF_DAY), srcDate.get(Calendar.MINUTE));
                } else if (srcDay == targetDay - 1) {
                    // Unlike formatTime2, yesterday is shown without a clock time.
                    return "昨天";
                } else {
                    if (srcYear == targetYear) {
                        // Year 0 tells formatDate to omit the year, so same-year dates read
                        // "04-10" and others "2012-04-01".
                        ret = formatDate(0, srcMonth + 1, srcDay);
                    } else {
                        ret = formatDate(srcYear, srcMonth + 1, srcDay);
                    }
                }
            } else {
                if (srcYear == targetYear) {
                    ret = formatDate(0, srcMonth + 1, srcDay);
                } else {
                    ret = formatDate(srcYear, srcMonth + 1, srcDay);
                }
            }
            return ret;
        }
    }

    /**
     * Zero-pads month and day to two digits and prefixes the year and a dash only when the year is
     * non-zero; for example (2012, 4, 1) gives "2012-04-01".
     */
    private static String formatDate(int year, int month, int day) {
        dateBuffer.delete(0,dateBuffer.length());
        if (year != 0) {
            dateBuffer.append(year).append("-");
        }

        if (month < 10) {
            dateBuffer.append("0").append(month);
        } else {
            dateBuffer.append(month);
        }

        dateBuffer.append("-");

        if (day < 10) {
            dateBuffer.append("0").append(day);
        } else {
            dateBuffer.append(day);
        }
        return dateBuffer.toString();
    }

    /**
     * Appends prefix and then a zero-padded HH:mm clock; for example prefix "今天 " with 5 and 3
     * gives "今天 05:03".
     */
    private static String formatPrefixedTime(String prefix, long hour, long minu) {
        dateBuffer.delete(0,dateBuffer.length());
        dateBuffer.append(prefix);
        if (hour < 10) {
            dateBuffer.append('0');
        }
        dateBuffer.append(hour);
        dateBuffer.append(':');

        if (minu < 10) {
            dateBuffer.append('0');
        }
        dateBuffer.append(minu);
        return dateBuffer.toString();
    }
    /**
     * Same output as formatPrefixedTime but built in timeBuffer, and called only from formatTime2.
     */
    private static String formatPrefixedTimeCached(String prefix, long hour, long minu) {
        timeBuffer.delete(0,timeBuffer.length());
        timeBuffer.append(prefix);
        if (hour < 10) {
            timeBuffer.append('0');
        }
        timeBuffer.append(hour);
        timeBuffer.append(':');

        if (minu < 10) {
            timeBuffer.append('0');
        }
        timeBuffer.append(minu);
        return timeBuffer.toString();
    }
}
