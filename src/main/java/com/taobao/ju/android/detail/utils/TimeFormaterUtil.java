/*
 * Turns millisecond timestamps into countdown text for sale start and end times, and converts
 * between clock times and seconds of the day. Every countdown path takes the current time from
 * getNowTime, passes it with the target to calDiff to fill a DiffModel, then picks a label and a
 * countdown string by how far away the target is. Overloads that take a DiffModel fill the
 * caller's object in place instead of allocating one. Any field a branch leaves untouched keeps
 * the value it had before. Calendar and SimpleDateFormat use the device's default time zone and
 * locale.
 */
package com.taobao.ju.android.detail.utils;

import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeFormaterUtil {
    /**
     * 把起止时分转换为当天的秒数
     */
    public static int[] formatTimeH2S(int startHour, int startMinute, int endHour, int endMinute) {
        // Seconds since midnight. For example, 9:30 gives (9*60+30)*60 = 34200.
        int start = (startHour * 60 + startMinute) * 60;
        int end = (endHour * 60 + endMinute) * 60;
        return new int[] { start, end };
    }
    
    /**
     * 把起止秒数转换为时分
     */
    public static int[] formatTimeS2H(int start, int end) {
        // This is the inverse of formatTimeH2S, with leftover seconds dropped. 34259 gives hour 9
        // and minute 30, because 34259/60 = 570 and 570%60 = 30.
        int startHour = start/60/60;
        int startMinute = start/60%60;
        int endHour = end/60/60;
        int endMinute = end/60%60;
        return new int[] { startHour, startMinute, endHour, endMinute };
    }

    /**
     * 开抢时间显示逻辑
     * <P>
     * today HH:mm 开抢 day diff == 0 今天 剩15分钟
     * <p>
     * tomorrow HH:mm 开抢 day diff == 1 明天 剩2小时55分钟
     * <p>
     * aftertomrrow HH:mm 开抢 day diff == 2 后天 剩两天15小时
     * <p>
     * M月d日 HH:mm 开抢 day diff >2 后面几天 不显示
     */
    public static DiffModel formatBeginTime(long startTimeMillis) {
        // The target is compared with the chosen clock, so a server offset moves the countdown.
        // After calDiff, the branches pick a label from the number of calendar days between the
        // two times, not from whole 24-hour blocks.
        long now = getNowTime();
        SimpleDateFormat formatHM = new SimpleDateFormat("HH:mm");
        DiffModel diffModel = calDiff(now, startTimeMillis);
        diffModel.showCountDownView = true;
        Date startTimeDate = new Date(startTimeMillis);
        // A start time that is now or past gets an empty label and no countdown.
        if (diffModel.diffTime > 0) {
            // diffOnlyDays counts midnights crossed. At 23:50, a start at 00:10 the next day gives
            // diffOnlyDays 1 but diffHours 0, so the label says tomorrow and the countdown shows
            // 00:20:00.0.
            if (diffModel.diffOnlyDays == 0) {// 今天
                diffModel.desc = "距" + formatHM.format(startTimeDate)
                        + "开抢";
                diffModel.formatedElapsedTime = formatTimeIn72Hour(diffModel);
            } else if (diffModel.diffOnlyDays == 1) {// 明天
                diffModel.desc = "明天"
                        + formatHM.format(startTimeDate) + "开抢";
                diffModel.formatedElapsedTime = formatTimeIn72Hour(diffModel);
            } else if (diffModel.diffOnlyDays == 2) {// 后天
                diffModel.desc = "后天"
                        + formatHM.format(startTimeDate) + "开抢";
                diffModel.formatedElapsedTime = formatTimeIn72Hour(diffModel);
            } else if (diffModel.diffOnlyDays > 2) {
                SimpleDateFormat formatMDHM = new SimpleDateFormat("M月d日\nHH:mm");
                diffModel.desc = formatMDHM.format(startTimeDate) + "开抢";
                diffModel.showCountDownView = false;
            }
        }else {
            diffModel.desc = "";
            diffModel.showCountDownView = false;
        }
        return diffModel;
    }
    /**
     * Fills a reused model in place. showCountDownView is set back to true before the branches
     * run.
     */
    public static void formatBeginTime(DiffModel diffModel,long startTimeMillis) {
        long now = getNowTime();
        SimpleDateFormat formatHM = new SimpleDateFormat("HH:mm");
        // calDiff runs before showCountDownView is set to true, so the flag depends only on the
        // branches below. In the more-than-two-days branch, formatedElapsedTime keeps the text
        // left by the last call on this model.
        calDiff(diffModel,now, startTimeMillis);
        diffModel.showCountDownView = true;
        Date startTimeDate = new Date(startTimeMillis);
        if (diffModel.diffTime > 0) {
            if (diffModel.diffOnlyDays == 0) {// 今天
                diffModel.desc = "距" + formatHM.format(startTimeDate)
                        + "开抢";
                diffModel.formatedElapsedTime = formatTimeIn72Hour(diffModel);
            } else if (diffModel.diffOnlyDays == 1) {// 明天
                diffModel.desc = "明天"
                        + formatHM.format(startTimeDate) + "开抢";
                diffModel.formatedElapsedTime = formatTimeIn72Hour(diffModel);
            } else if (diffModel.diffOnlyDays == 2) {// 后天
                diffModel.desc = "后天"
                        + formatHM.format(startTimeDate) + "开抢";
                diffModel.formatedElapsedTime = formatTimeIn72Hour(diffModel);
            } else if (diffModel.diffOnlyDays > 2) {
                SimpleDateFormat formatMDHM = new SimpleDateFormat("M月d日\nHH:mm");
                diffModel.desc = formatMDHM.format(startTimeDate) + "开抢";
                diffModel.showCountDownView = false;
            }
        }else {
            diffModel.desc = "";
            diffModel.showCountDownView = false;
        }
    }

    public static DiffModel formatFooterBarLeftTime(long endTimeMillis) {
        DiffModel diffModel = calDiff(getNowTime(), endTimeMillis);
        if (diffModel.diffTime > 0) {
            // Under 72 hours the countdown shows total hours, so 50 hours 3 minutes reads
            // 50:03:00.0.
            if (0 <= diffModel.diffHours && diffModel.diffHours < 72) {
                diffModel.desc = "距结束仅剩";// 不足72小时按小时进行倒计时
                diffModel.formatedElapsedTime = formatTime(diffModel.getDiffHours(), diffModel.getElapsedMinutes(), diffModel.getElapsedSeconds(),diffModel.getElapsedMillisSecond());
            } else if (diffModel.diffHours >= 72) {
                // From 72 hours up, the day count goes in the label. The countdown then shows only
                // the hours within the last day, taken from elapsedHours. For example, 3 days 5
                // hours 2 minutes gives 仅剩3天 and 05:02:00.0.
                diffModel.desc = "仅剩" + diffModel.diffDays + "天";

                // countDownTime is cut to the part below whole days, matching the hours-of-day
                // string. diffDays is a long, so this product is computed in long arithmetic.
                diffModel.countDownTime = diffModel.diffTime - diffModel.diffDays * 24 * 60 * 60 * 1000;
                diffModel.formatedElapsedTime = formatTime(diffModel.getElapsedHours(), diffModel.getElapsedMinutes(), diffModel.getElapsedSeconds(),diffModel.getElapsedMillisSecond());
            }else {
                diffModel.desc = "";
                diffModel.showCountDownView = false;
            }
        }else {
            diffModel.desc = "";
            diffModel.showCountDownView = false;
        }

        return diffModel;
    }

    public static DiffModel formatLeftTime(long endTimeMillis) {
        DiffModel diffModel = calDiff(getNowTime(), endTimeMillis);
        if (diffModel.diffTime > 0) {
            if (0 <= diffModel.diffHours && diffModel.diffHours < 72) {
                diffModel.desc = "距结束仅剩";// 不足72小时按小时进行倒计时
                diffModel.formatedElapsedTime = formatTime(diffModel.getDiffHours(), diffModel.getElapsedMinutes(), diffModel.getElapsedSeconds(),diffModel.getElapsedMillisSecond());
            } else if (diffModel.diffHours >= 72) {
                diffModel.desc = "仅剩" + diffModel.diffDays + "天";

                diffModel.countDownTime = diffModel.diffTime - diffModel.diffDays * 24 * 60 * 60 * 1000;
                // The hour part here is total hours minus whole days, with no zero padding. For
                // example, 77 hours gives 5, not 05 as elsewhere.
                diffModel.formatedElapsedTime = formatTime(String.valueOf(diffModel.diffHours - diffModel.diffDays * 24),
                        diffModel.getElapsedMinutes(), diffModel.getElapsedSeconds(),diffModel.getElapsedMillisSecond());
            }else {
                diffModel.desc = "";
                diffModel.showCountDownView = false;
            }
        }else {
            diffModel.desc = "";
            diffModel.showCountDownView = false;
        }

        return diffModel;
    }
    public static void formatLeftTime(DiffModel diffModel,long endTimeMillis) {
        long now = getNowTime();
        // The flag is reset first because a reused model may have been hidden by an earlier call.
        diffModel.showCountDownView = true;
        calDiff(diffModel,now, endTimeMillis);
        if (diffModel.diffTime > 0) {
            if (0 <= diffModel.diffHours && diffModel.diffHours < 72) {
                diffModel.desc = "距结束仅剩";// 不足72小时按小时进行倒计时
                diffModel.formatedElapsedTime = formatTime(diffModel.getDiffHours(), diffModel.getElapsedMinutes(), diffModel.getElapsedSeconds(),diffModel.getElapsedMillisSecond());
            } else if (diffModel.diffHours >= 72) {
                diffModel.desc = "仅剩" + diffModel.diffDays + "天";

                diffModel.countDownTime = diffModel.diffTime - diffModel.diffDays * 24 * 60 * 60 * 1000;
                diffModel.formatedElapsedTime = formatTime(String.valueOf(diffModel.diffHours - diffModel.diffDays * 24),
                        diffModel.getElapsedMinutes(), diffModel.getElapsedSeconds(),diffModel.getElapsedMillisSecond());
            }else {
                diffModel.desc = "";
                diffModel.showCountDownView = false;
            }
        }else {
            diffModel.desc = "";
            diffModel.showCountDownView = false;
        }
    }

    /**
     * Uses total hours rather than the hour of the day, so a 30-hour gap shows as 30, not 06.
     */
    public static String formatTimeIn72Hour(DiffModel diffModel) {
        return formatTime(diffModel.getDiffHours(), diffModel.getElapsedMinutes(), diffModel.getElapsedSeconds(),diffModel.getElapsedMillisSecond());
    }

    public static String formatTime(String hour, String minute, String second,String millSecond) {
        // Builds hours:minutes:seconds.tenths. Every part is passed in already formatted, so
        // padding is up to the caller.
        return hour + ":" + minute + ":" + second +"."+millSecond;
    }

    public static class DiffModel {
        /**
         * Milliseconds from now to the target, negative once the target has passed.
         */
        public long diffTime;
        /**
         * The gap in calendar days between the two dates, each cut to local midnight.
         */
        public long diffOnlyDays;
        /**
         * elapsedDays through elapsedMillisSecond split diffTime into day, hour, minute, second
         * and millisecond parts, each below the next larger unit.
         */
        public long elapsedDays;
        public long elapsedHours;
        public long elapsedMinutes;
        public long elapsedSeconds;
        public long elapsedMillisSecond;
        /**
         * Starts equal to diffTime. It is reduced to the part below whole days only in the
         * 72-hour-or-more branches.
         */
        public long countDownTime;

        /**
         * diffDays and diffHours are whole units of the total gap, truncated. They are not parts
         * that sum to the whole.
         */
        public long diffDays;
        public long diffHours;

        public String desc;
        public String formatedElapsedTime;
        public boolean showCountDownView = true;

        public String getDiffHours() {
            return addZero(diffHours);
        }

        public String getElapsedHours() {
            return addZero(elapsedHours);
        }

        public String getElapsedMinutes() {
            return addZero(elapsedMinutes);
        }

        public String getElapsedSeconds() {
            return addZero(elapsedSeconds);
        }

        public String getElapsedMillisSecond() {
            // Tenths of a second, so 987 ms becomes 9.
            return String.valueOf(elapsedMillisSecond/100);
        }

        public String addZero(long source) {
            // Pads to at least two digits, so 7 gives 07 and 123 stays 123.
            return String.format(Locale.getDefault(), "%02d", source);
        }
    }

    private static DiffModel calDiff(long start, long end) {
        // Integer division truncates toward zero, so a negative diff gives zero or negative parts.
        long diff = end - start;
        DiffModel rtn = new DiffModel();
        rtn.diffTime = diff;
        rtn.countDownTime = diff;
        // 1000*60*60*24 = 86,400,000 still fits in an int, so this int product does not overflow
        // before the long division.
        rtn.diffDays = diff / (1000 * 60 * 60 * 24);
        rtn.diffHours = diff / (1000 * 60 * 60);
        long ONE_SECOND = 1000;
        long ONE_MINUTE = ONE_SECOND * 60;
        long ONE_HOUR = ONE_MINUTE * 60;
        long ONE_DAY = ONE_HOUR * 24;

        // The remainders peel off one unit at a time. For example, 90061001 ms gives 1 day, 1
        // hour, 1 minute, 1 second and 1 ms.
        rtn.elapsedDays = diff / ONE_DAY;
        diff %= ONE_DAY;
        rtn.elapsedHours = diff / ONE_HOUR;
        diff %= ONE_HOUR;
        rtn.elapsedMinutes = diff / ONE_MINUTE;
        diff %= ONE_MINUTE;
        rtn.elapsedSeconds = diff / ONE_SECOND;
        diff %= ONE_SECOND;
        rtn.elapsedMillisSecond = diff;

        //only count day is diff
        Calendar calendarS = Calendar.getInstance();
        Calendar calendarE = Calendar.getInstance();
        calendarS.setTimeInMillis(start);
        calendarE.setTimeInMillis(end);
        // Both times are cut to local midnight, so their difference counts date changes only,
        // whatever the clock time.
        calendarS.set(Calendar.HOUR_OF_DAY, 0);
        calendarS.set(Calendar.MINUTE, 0);
        calendarS.set(Calendar.SECOND, 0);
        calendarS.set(Calendar.MILLISECOND, 0);
        calendarE.set(Calendar.HOUR_OF_DAY, 0);
        calendarE.set(Calendar.MINUTE, 0);
        calendarE.set(Calendar.SECOND, 0);
        calendarE.set(Calendar.MILLISECOND, 0);
        long milliseconds1 = calendarS.getTimeInMillis();
        rtn.diffOnlyDays = (calendarE.getTimeInMillis() - milliseconds1) / (1000 * 60 * 60 * 24);
        return rtn;
    }
    private static void calDiff(DiffModel rtn,long start, long end) {
        // Same arithmetic as the allocating calDiff, written into the given model. Every numeric
        // field is overwritten, while desc, formatedElapsedTime and showCountDownView are left as
        // they were.
        long diff = end - start;
        rtn.diffTime = diff;
        rtn.countDownTime = diff;
        rtn.diffDays = diff / (1000 * 60 * 60 * 24);
        rtn.diffHours = diff / (1000 * 60 * 60);
        long ONE_SECOND = 1000;
        long ONE_MINUTE = ONE_SECOND * 60;
        long ONE_HOUR = ONE_MINUTE * 60;
        long ONE_DAY = ONE_HOUR * 24;

        rtn.elapsedDays = diff / ONE_DAY;
        diff %= ONE_DAY;
        rtn.elapsedHours = diff / ONE_HOUR;
        diff %= ONE_HOUR;
        rtn.elapsedMinutes = diff / ONE_MINUTE;
        diff %= ONE_MINUTE;
        rtn.elapsedSeconds = diff / ONE_SECOND;
        diff %= ONE_SECOND;
        rtn.elapsedMillisSecond = diff;

        //only count day is diff
        Calendar calendarS = Calendar.getInstance();
        Calendar calendarE = Calendar.getInstance();
        calendarS.setTimeInMillis(start);
        calendarE.setTimeInMillis(end);
        calendarS.set(Calendar.HOUR_OF_DAY, 0);
        calendarS.set(Calendar.MINUTE, 0);
        calendarS.set(Calendar.SECOND, 0);
        calendarS.set(Calendar.MILLISECOND, 0);
        calendarE.set(Calendar.HOUR_OF_DAY, 0);
        calendarE.set(Calendar.MINUTE, 0);
        calendarE.set(Calendar.SECOND, 0);
        calendarE.set(Calendar.MILLISECOND, 0);
        long milliseconds1 = calendarS.getTimeInMillis();
        rtn.diffOnlyDays = (calendarE.getTimeInMillis() - milliseconds1) / (1000 * 60 * 60 * 24);
    }

    public static long getNowTime() {
        // The EnvConfig flag chooses the device clock or the server-synchronized time.
        return EnvConfig.useLocalTime ? System.currentTimeMillis() : ServerTimeSynchronizer.getLocalServTime();
    }

    public static String formatStartTime(long timeInMills) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeInMills);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        // Calendar.MONTH counts from 0, hence the +1. For example, 5 January at 9:07 gives 1月5日
        // 09:07.
        return (month + 1) + "月" + day + "日 " + formatHourAndMinute(hour) + ":" + formatHourAndMinute(minute);
    }

    public static String formatHourAndMinute(int value) {
        String string;
        // Adds a leading zero only to values below 10, so 5 gives 05 and 12 stays 12.
        if (value < 10) {
            string = "0" + value;
        } else {
            string = "" + value;
        }

        return string;
    }

    public static String convertDateToString(Date date, String fomat) {
        // A null date gives an empty string. A null pattern falls back to yyyy-MM-dd HH:mm:ss.
        if (date != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(fomat == null ? "yyyy-MM-dd HH:mm:ss" : fomat);
            return sdf.format(date);
        }

        return "";
    }

}
