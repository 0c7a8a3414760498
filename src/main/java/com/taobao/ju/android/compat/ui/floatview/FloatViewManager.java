/*
 * Turns remote configuration maps into FloatViewInfo entries (small float views) and
 * FloatViewExtra entries (float layers), keyed by a createBy string, and decides from server time
 * whether each one should be shown now. The init and update methods parse and validate each entry
 * and store it in a static map. Each "HH:mm-HH:mm" window is turned into absolute millis on the
 * server day current at parse time. Callers then fetch an entry with a get method, test it with
 * checkShouldShow or checkFloatLayerShouldShow, and display it with showFloatView or
 * showFloatLayer. Layer shows are counted per createBy in SharedPreferences, which the check reads
 * and showFloatLayer writes; clear() resets the static state.
 */
package com.taobao.ju.android.compat.ui.floatview;

import android.app.Activity;
import android.text.TextUtils;

import com.taobao.ju.android.api.image.IJuImageLoader;
import com.taobao.ju.android.compat.util.preferences.SharedPreferencesUtil;
import com.taobao.jusdk.util.ServerTimeUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FloatViewManager {
    private static final String WIDTH = "width";
    private static final String HEIGHT = "height";
    private static final String SWITCH = "switch";
    private static final String IMG_URL = "imgUrl";
    private static final String ACTION_URL = "actionUrl";
    private static final String WEEKDAYS = "weekdays";
    private static final String TIME_ON = "timeOn";
    private static final String TIME_INTERVAL_SPLITTER = "-";
    private static final String TIME_SPLITTER = ":";
    /**
     * Created lazily by getInstance and set back to null by clear(); the maps and flags are
     * static, so every instance shares them.
     */
    private static FloatViewManager instance;
    /**
     * Holds the view most recently created by showFloatView, returned by getFloatView.
     */
    private static FloatView floatView;
    /**
     * Becomes true after any initFloatInfo call with a non-null map, even if no entry in it was
     * valid.
     */
    private static boolean floatViewInfoInit = false;
    private static boolean floatLayerInit = false;
    /**
     * Keyed by createBy; holds only entries that passed parsing and validation.
     */
    private static HashMap<String, FloatViewInfo> floatViewInfoMap = new HashMap<String, FloatViewInfo>();
    private static HashMap<String, FloatViewExtra> floatLayerInfoMap = new HashMap<String, FloatViewExtra>();
    private static int counter = 0;

    private FloatViewManager() {
    }

    public static boolean isFloatViewInfoInit() {
        return floatViewInfoInit;
    }

    public static boolean isFloatLayerInit() {
        return floatLayerInit;
    }

    public static FloatViewManager getInstance() {
        if (instance == null)
            instance = new FloatViewManager();
        return instance;
    }

    /**
     * Merges into the existing map: a key in the new config replaces its old entry, and keys
     * absent from it are kept. Each value is cast unchecked to Map<String, Object>, and invalid
     * entries are dropped without notice.
     */
    public void initFloatInfo(HashMap<String, Object> floatInfoMap) {
        if (floatInfoMap != null) {
            Set<String> keys = floatInfoMap.keySet();
            for (String key : keys) {
                FloatViewInfo info = parseFloatViewInfo((Map<String, Object>) floatInfoMap.get(key));
                if (info != null) floatViewInfoMap.put(key, info);
            }
            floatViewInfoInit = true;
        }
    }

    /**
     * Clearing first makes this a full replacement, so keys missing from the new config disappear;
     * a null argument leaves the old data untouched.
     */
    public void updateFloatViewInfo(HashMap<String, Object> floatInfoMap) {
        if (floatInfoMap != null) {
            if (floatViewInfoMap != null) floatViewInfoMap.clear();
            initFloatInfo(floatInfoMap);
        }
    }

    public void initFloatLayerInfo(HashMap<String, Object> floatLayerInfoMap) {
        if (floatLayerInfoMap != null) {
            Set<String> keys = floatLayerInfoMap.keySet();
            for (String key : keys) {
                FloatViewExtra layerInfo = parseFloatLayerInfo((Map<String, Object>) floatLayerInfoMap.get(key));
                if (layerInfo != null) FloatViewManager.floatLayerInfoMap.put(key, layerInfo);
            }
            floatLayerInit = true;
        }
    }

    public void updateFloatLayerInfo(HashMap<String, Object> floatLayerInfoMap) {
        if (floatLayerInfoMap != null) {
            if (FloatViewManager.floatLayerInfoMap != null) FloatViewManager.floatLayerInfoMap.clear();
            initFloatLayerInfo(floatLayerInfoMap);
        }
    }

    /**
     * Width and height must be present and are read as Strings for Integer.parseInt, so a
     * non-numeric value throws NumberFormatException. A missing size or a failed validity check
     * gives null. Time periods are built only for valid entries.
     */
    private FloatViewInfo parseFloatViewInfo(Map<String, Object> info) {
        FloatViewInfo ret = null;
        if (info != null
            && info.get(WIDTH) != null
            && info.get(HEIGHT) != null) {
            ret = new FloatViewInfo();
            ret.mSwitch = (String) info.get(SWITCH);
            ret.mFloatViewWidth = Integer.parseInt((String) info.get(WIDTH));
            ret.mFloatViewHeight = Integer.parseInt((String) info.get(HEIGHT));
            ret.mAnimationType = (String) info.get("animationType");
            ret.mImgUrl = (String) info.get(IMG_URL);
            ret.mActionUrl = (String) info.get(ACTION_URL);
            ret.mWeekdays = (List<String>) info.get(WEEKDAYS);
            ret.mTimeOn = (List<String>) info.get(TIME_ON);
            if (!isValidFloatViewInfo(ret)) {
                ret = null;
            } else {
                parseTimePeriods(ret, ret.mTimeOn);
            }
        }
        return ret;
    }

    /**
     * Also requires timesInOneDay and showInterval, stored in offsetX and offsetY.
     * checkFloatLayerShouldShow reads these as the daily show limit and the minimum number of
     * seconds between shows.
     */
    private FloatViewExtra parseFloatLayerInfo(Map<String, Object> info) {
        FloatViewExtra ret = null;
        if (info != null
            && info.get(WIDTH) != null
            && info.get(HEIGHT) != null
            && info.get("timesInOneDay") != null
            && info.get("showInterval") != null) {
            ret = new FloatViewExtra();
            ret.mSwitch = (String) info.get(SWITCH);
            ret.mFloatViewWidth = Integer.parseInt((String) info.get(WIDTH));
            ret.mFloatViewHeight = Integer.parseInt((String) info.get(HEIGHT));
            ret.offsetX = Integer.parseInt((String) info.get("timesInOneDay"));
            ret.offsetY = Integer.parseInt((String) info.get("showInterval"));
            ret.mAnimationType = (String) info.get("animationType");
            ret.mImgUrl = (String) info.get(IMG_URL);
            ret.mActionUrl = (String) info.get(ACTION_URL);
            ret.mWeekdays = (List<String>) info.get(WEEKDAYS);
            ret.mTimeOn = (List<String>) info.get(TIME_ON);
            if (!isValidFloatViewInfo(ret)) {
                ret = null;
            } else {
                parseTimePeriods(ret, ret.mTimeOn);
            }
        }
        return ret;
    }

    //数据都存在且开关为开状态才是有效的float view info参数
    private boolean isValidFloatViewInfo(FloatViewInfo info) {
        return info.mSwitch != null && info.mImgUrl != null && info.mActionUrl != null && info.mWeekdays != null && info.mTimeOn != null && "on".equalsIgnoreCase(info.mSwitch);
    }

    /**
     * The list index becomes the key in the period map, which is why checkShouldShow can look up
     * periods by 0 to size-1.
     */
    private void parseTimePeriods(FloatViewInfo ret, List<String> timeList) {
        if (timeList != null && timeList.size() > 0) {
            for (int i = 0; i < timeList.size(); i++) {
                addTimePeriod(ret, i, timeList.get(i));
            }
        }
    }

    /**
     * Example: "09:30-11:00" splits into "09:30" and "11:00", and each becomes millis on today's
     * server date; the pair is stored under this entry's index. The entry is skipped when either
     * side gives -1.
     */
    private void addTimePeriod(FloatViewInfo ret, int index, String timeInterval) {
        if (!TextUtils.isEmpty(timeInterval)) {
            String[] items = timeInterval.split(TIME_INTERVAL_SPLITTER);
            if (items != null && items.length > 0) {
                String fromStr = items[0];
                String toStr = items[1];
                long from = parseTimeToMillis(fromStr);
                long to = parseTimeToMillis(toStr);
                if (from != -1 && to != -1) {
                    long[] timePeriod = new long[]{from, to};
                    HashMap<Integer, long[]> timePeriodMap = ret.getTimePeriodMap();
                    if (timePeriodMap == null) timePeriodMap = new HashMap<Integer, long[]>();
                    timePeriodMap.put(index, timePeriod);
                    ret.setTimePeriodMap(timePeriodMap);
                }
            }
        }
    }

    /**
     * Example: "09:30" gives hour 9 and minute 30 on the server date in the default time zone,
     * with seconds set to 0. The milliseconds field keeps the value from the server time, because
     * this set overload does not touch it. The date is fixed when parsing runs, not when checking
     * runs.
     */
    private long parseTimeToMillis(String timeStr) {
        long millis = -1;
        if (!TextUtils.isEmpty(timeStr)) {
            String[] arr = timeStr.split(TIME_SPLITTER);
            if (arr != null && arr.length > 0) {
                int hour = Integer.parseInt(arr[0]);
                int minute = Integer.parseInt(arr[1]);
                long localServTime = ServerTimeUtil.getLocalServTime();
                Calendar now = Calendar.getInstance();
                now.setTimeInMillis(localServTime);
                int year = now.get(Calendar.YEAR);
                int month = now.get(Calendar.MONTH);
                int day = now.get(Calendar.DAY_OF_MONTH);
                now.set(year, month, day, hour, minute, 0);
                millis = now.getTimeInMillis();
            }
        }
        return millis;
    }

    /**
     * Checks the entry against the current server time, not the device clock.
     */
    public boolean checkShouldShow(FloatViewInfo info) {
        long localServTime = ServerTimeUtil.getLocalServTime();
        return isShowTime(localServTime, info);
    }

    /**
     * Example: timesInOneDay 3 and showInterval 600 with 2 shows today and the last one 700
     * seconds ago gives true. With 3 shows, or with the last show 500 seconds ago, it gives false.
     */
    public boolean checkFloatLayerShouldShow(FloatViewInfo info, String createBy) {
        boolean ret = false;
        long localServTime = ServerTimeUtil.getLocalServTime();
        if (isShowTime(localServTime, info)) {
            // The layer's own extra gives the daily limit and interval here. The time window and
            // weekdays checked above come from the info that was passed in.
            FloatViewExtra extra = floatLayerInfoMap.get(createBy);
            if (extra != null) {
                // The default of 0 means "never shown". The count resets when the last show fell
                // on a different day of the year, and the layer is allowed only below
                // timesInOneDay shows and more than showInterval seconds after the last show.
                long lastShowTime = (Long) SharedPreferencesUtil.getLong("SP_SETTING", createBy + "_bigFloatViewLastShowTime", 0L);
                if (!isSameDay(localServTime, lastShowTime)) {
                    SharedPreferencesUtil.save("SP_SETTING", createBy + "_bigFloatViewShowCount", 0);
                }
                int showCount = SharedPreferencesUtil.getInt("SP_SETTING", createBy + "_bigFloatViewShowCount", 0);
                if (showCount < extra.offsetX && localServTime - lastShowTime > extra.offsetY * 1000L) ret = true;
            }
        }
        return ret;
    }

    /**
     * Requires non-empty weekdays and timeOn lists. A FloatViewExtra whose timesInOneDay (offsetX)
     * is below 1 never shows. The weekday test runs before the time-window test.
     */
    private boolean isShowTime(long localServTime, FloatViewInfo info) {
        boolean ret = false;
        if (info.mWeekdays != null && info.mWeekdays.size() > 0
            && info.mTimeOn != null && info.mTimeOn.size() > 0) {
            if (info instanceof FloatViewExtra) {
                FloatViewExtra extra = (FloatViewExtra) info;
                if (extra.offsetX < 1) return ret;
            }
            if (isWeekdayAllowed(localServTime, info)) {
                ret = checkShouldShow(localServTime, info);
            }
        }
        return ret;
    }

    /**
     * Both bounds are exclusive. Example: with a 09:30-11:00 period, 10:15 gives true, but exactly
     * 09:30 or 11:00 gives false. The first matching period ends the loop.
     */
    public boolean checkShouldShow(long targetTime, FloatViewInfo info) {
        boolean ret = false;
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(targetTime);
        int h = cal.get(Calendar.HOUR_OF_DAY);
        int m = cal.get(Calendar.MINUTE);
        int s = cal.get(Calendar.SECOND);
        int size = info.mTimePeriodMap.size();
        for (int i = 0; i < size; i++) {
            long[] timePeriod = info.mTimePeriodMap.get(i);
            if (targetTime > timePeriod[0]
                && targetTime < timePeriod[1]) {
                ret = true;
                break;
            }
        }
        return ret;
    }

    /**
     * DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one gives "0" for
     * Sunday through "6" for Saturday. The configured weekdays must use these strings; Monday, for
     * example, must appear as "1".
     */
    private boolean isWeekdayAllowed(long targetTime, FloatViewInfo info) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(targetTime);
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        return info.mWeekdays.contains("" + (dayOfWeek - 1));
    }

    /**
     * Only the DAY_OF_YEAR field of the two times is compared, in the default time zone; the year
     * is not.
     */
    private boolean isSameDay(long userNowTime, long realLastShowTime) {
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(userNowTime);
        int dayOfYear1 = now.get(Calendar.DAY_OF_YEAR);
        now.setTimeInMillis(realLastShowTime);
        int dayOfYear2 = now.get(Calendar.DAY_OF_YEAR);
        return dayOfYear1 == dayOfYear2;
    }

    /**
     * Unlike showFloatLayer, this records no show count or time; it only remembers the new view
     * for getFloatView.
     */
    public FloatView showFloatView(Activity activity, FloatViewInfo info, String createBy, IJuImageLoader juImageLoader) {
        FloatView fv = new FloatView(activity, info, createBy, juImageLoader);
        fv.show();
        floatView = fv;
        return fv;
    }

    public FloatView getFloatView() {
        return floatView;
    }

    /**
     * After showing, it adds one to this createBy's daily count and stores the current server time
     * as the last show. The next checkFloatLayerShouldShow call reads both values to enforce the
     * limit and the interval.
     */
    public BigFloatView showFloatLayer(Activity activity, String createBy, FloatViewExtra layerInfo, IJuImageLoader imageLoader) {
        BigFloatView fv = new BigFloatView(activity, layerInfo, imageLoader);
        fv.show();
        int count = SharedPreferencesUtil.getInt("SP_SETTING", createBy + "_bigFloatViewShowCount", 0);
        SharedPreferencesUtil.save("SP_SETTING", createBy + "_bigFloatViewShowCount", count + 1);
        SharedPreferencesUtil.save("SP_SETTING", createBy + "_bigFloatViewLastShowTime", ServerTimeUtil.getLocalServTime());
        return fv;
    }

    /**
     * Returns null when nothing is stored yet or the createBy key has no valid entry.
     */
    public FloatViewInfo getFloatViewInfo(String createBy) {
        FloatViewInfo ret = null;
        if (floatViewInfoMap != null && floatViewInfoMap.size() > 0) {
            ret = floatViewInfoMap.get(createBy);
        }
        return ret;
    }

    public FloatViewExtra getFloatLayerInfo(String createBy) {
        FloatViewExtra ret = null;
        if (floatLayerInfoMap != null && floatLayerInfoMap.size() > 0) {
            ret = floatLayerInfoMap.get(createBy);
        }
        return ret;
    }

    /**
     * Resets only in-memory state; the SharedPreferences counts and last-show times stay, so daily
     * limits still apply after a clear.
     */
    public static void clear() {
        floatViewInfoInit = false;
        floatLayerInit = false;
        if (floatView != null) floatView = null;
        if (floatViewInfoMap != null) floatViewInfoMap.clear();
        if (floatLayerInfoMap != null) floatLayerInfoMap.clear();
        instance = null;
    }
}
