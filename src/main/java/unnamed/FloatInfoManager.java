/*
 * Keeps overlay configurations keyed by the strings of the server data map, looked up later by
 * page URL. update rebuilds the small or big map by parsing each raw entry and dropping those that
 * fail validation or lack required fields. checkSmallFloatView and checkBigFloatView decide
 * visibility from server time: weekday, daily time window, and for big overlays a per-URL daily
 * count and minimum interval stored in SharedPreferences. When the answer is no, they hide the
 * given view. The create methods build a static or zip-animated view, update the stored
 * big-overlay counters and send an exposure event. The maps and loaded flags are static, and reset
 * clears them along with the singleton.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.taobao.ju.android.common.floatview.BigFloatAnimateView;
import com.taobao.ju.android.common.floatview.BigFloatView;
import com.taobao.ju.android.common.floatview.BigFloatViewBase;
import com.taobao.ju.android.common.floatview.FloatAnimateView;
import com.taobao.ju.android.common.floatview.FloatView;
import com.taobao.ju.android.common.floatview.FloatViewBase;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.server.JTrackParams;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FloatInfoManager {

    /**
     * Created lazily by getInstance and cleared by reset.
     */
    private static FloatInfoManager instance;

    /**
     * Set after a parse of the matching kind, even when no entry was valid. Only reset clears
     * them.
     */
    private static boolean smallInfoLoaded = false;
    private static boolean bigInfoLoaded = false;

    /**
     * Static, so the data outlives a new instance made after reset unless reset clears it.
     */
    private static HashMap<String, FloatInfo> smallInfos = new HashMap<String, FloatInfo>();
    private static HashMap<String, BigFloatInfo> bigInfos = new HashMap<String, BigFloatInfo>();
    private static int counter = 0;

    private FloatInfoManager() {
    }

    public static boolean isSmallLoaded() {
        return smallInfoLoaded;
    }

    public static boolean isBigLoaded() {
        return bigInfoLoaded;
    }

    public static FloatInfoManager getInstance() {
        if (instance == null) {
            instance = new FloatInfoManager();
        }
        return instance;
    }

    /**
     * The target map is cleared before parsing, so entries that no longer validate disappear. Null
     * data or any other MiscType leaves both maps untouched.
     */
    public void update(MiscType type, Map<String, Object> data) {

        if (data != null) {
            if (type == MiscType.SMALLFLOATVIEW) {
                if (smallInfos != null) {
                    smallInfos.clear();
                }
                parseSmallInfos(data);
            } else if (type == MiscType.BIGFLOATVIEW) {
                if (bigInfos != null) {
                    bigInfos.clear();
                }
                parseBigInfos(data);
            }
        }
    }

    /**
     * 解析小浮层数据
     */
    public void parseSmallInfos(Map<String, Object> data) {
        if (data != null) {
            Set<String> keys = data.keySet();
            Iterator<String> iterator = keys.iterator();
            // Each value is cast to Map, so a non-map value throws ClassCastException. Entries
            // that parse to null are skipped.
            while (iterator.hasNext()) {

                String key = iterator.next();
                Map value = (Map) data.get(key);
                FloatInfo info = parseSmallInfo(value);
                if (info != null) {
                    smallInfos.put(key, info);
                }
            }
            smallInfoLoaded = true;
        }

    }

    /**
     * 解析大浮层数据
     */
    public void parseBigInfos(Map<String, Object> data) {
        if (data != null) {
            Set<String> keys = data.keySet();
            Iterator<String> iterator = keys.iterator();
            while (iterator.hasNext()) {

                String key = iterator.next();
                Map value = (Map) data.get(key);
                BigFloatInfo info = parseBigInfo(value);
                if (info != null) {
                    bigInfos.put(key, info);
                }
            }
            bigInfoLoaded = true;
        }
    }

    /**
     * Requires width and height to be present. Numeric values are read as Strings and converted
     * with MoneyParser.parseInt, and type defaults to "0". Only entries that pass validation get
     * their time windows computed.
     */
    private FloatInfo parseSmallInfo(Map map) {
        FloatInfo info = null;
        if (map != null && map.get("width") != null && map.get("height") != null) {
            info = new FloatInfo();
            info.switchFlag = (String) map.get("switch");
            info.width = MoneyParser.parseInt((String) map.get("width"));
            info.height = MoneyParser.parseInt((String) map.get("height"));
            info.animationType = (String) map.get("animationType");
            info.imgUrl = (String) map.get("imgUrl");
            info.actionUrl = (String) map.get("actionUrl");
            info.weekdays = (List<String>) map.get("weekdays");
            info.timeOn = (List<String>) map.get("timeOn");

            // The tracking strings are copied into the entry's own JTrackParams.
            Map<String, String> trackMap = (Map) map.get("trackParams");
            if (trackMap != null) {
                info.trackParams.putAll(trackMap);
            }
            info.type = MoneyParser.parseInt((String) (map.get("type") == null ? "0" : map.get("type")));

            if (!isValidSmallInfo(info)) {
                info = null;
            } else {
                setTimePeriods(info, info.timeOn);
            }
        }
        return info;
    }

    /**
     * Additionally requires timesInOneDay and showInterval. It uses the same validation as small
     * entries, so a big entry with switch "off" is also dropped.
     */
    private BigFloatInfo parseBigInfo(Map map) {
        BigFloatInfo info = null;
        if (map != null && map.get("width") != null && map.get("height") != null && map.get("timesInOneDay") != null
                && map.get("showInterval") != null) {
            info = new BigFloatInfo();
            info.switchFlag = (String) map.get("switch");
            info.width = MoneyParser.parseInt((String) map.get("width"));
            info.height = MoneyParser.parseInt((String) map.get("height"));
            info.timesInOneDay = MoneyParser.parseInt((String) map.get("timesInOneDay"));
            info.showInterval = MoneyParser.parseInt((String) map.get("showInterval"));
            info.animationType = (String) map.get("animationType");
            info.imgUrl = (String) map.get("imgUrl");
            info.type = MoneyParser.parseInt((String) (map.get("type") == null ? "0" : map.get("type")));
            info.scm = (String) map.get("scm");
            info.actionUrl = (String) map.get("actionUrl");
            info.weekdays = (List<String>) map.get("weekdays");
            info.timeOn = (List<String>) map.get("timeOn");

            Map<String, String> trackMap = (Map) map.get("trackParams");
            if (trackMap != null) {
                info.trackParams.putAll(trackMap);

            }

            if (!isValidSmallInfo(info)) {
                info = null;
            } else {
                setTimePeriods(info, info.timeOn);
            }

        }
        return info;
    }

    /**
     * Valid when switch equals "on" ignoring case and imgUrl, actionUrl, weekdays and timeOn are
     * present. For example, "ON" passes and "off" fails. Width and height values are not checked
     * here.
     */
    private boolean isValidSmallInfo(FloatInfo info) {

        return (info.switchFlag != null) && info.imgUrl != null && info.actionUrl != null && info.weekdays != null
                && info.timeOn != null && "on".equalsIgnoreCase(info.switchFlag);
    }

    /**
     * The position in timeOn becomes the map key, so a malformed entry leaves a gap in the keys.
     */
    private void setTimePeriods(FloatInfo info, List<String> timeList) {
        if (timeList != null && timeList.size() > 0) {
            for (int i = 0; i < timeList.size(); i++) {
                String timePeriod = timeList.get(i);
                addTimePeriod(info, i, timePeriod);
            }
        }
    }

    /**
     * Expects "HH:mm-HH:mm" and uses only the first two parts of the split. For example,
     * "10:00-12:30" becomes {today 10:00, today 12:30}. If either side fails, the entry is
     * skipped. The map is created on the first entry that parses.
     */
    private void addTimePeriod(FloatInfo info, int index, String timePeriod) {
        if (!TextUtils.isEmpty(timePeriod)) {
            String[] times = timePeriod.split("-");
            if (times != null && times.length > 1) {
                String startTime = times[0];
                String endTime = times[1];
                long startTimeInlong = timeToMillis(startTime);
                long endTimeInLong = timeToMillis(endTime);
                if (startTimeInlong != -1 && endTimeInLong != -1) {
                    long[] timePeriond = new long[] { startTimeInlong, endTimeInLong };
                    SparseArray<long[]> timePeriodMap = info.getTimePeriodMap();
                    if (timePeriodMap == null) {
                        timePeriodMap = new SparseArray<long[]>();
                    }
                    timePeriodMap.put(index, timePeriond);
                    info.setTimePeriodMap(timePeriodMap);
                }
            }
        }

    }

    /**
     * Returns -1 for empty input or input without a colon. Otherwise it returns the given hour and
     * minute on the current server-time date in the default time zone. Seconds are set to 0, but
     * milliseconds keep the current value, because set does not clear them. For example, "9:05"
     * gives today at 09:05:00.
     */
    private long timeToMillis(String time) {
        long result = -1;
        if (!TextUtils.isEmpty(time)) {
            String[] times = time.split(":");
            if (times != null && times.length > 1) {

                int hour = MoneyParser.parseInt(times[0]);
                int minute = MoneyParser.parseInt(times[1]);

                long currentServerTime = ServerClock.currentServerTime();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(currentServerTime);
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DATE);
                calendar.set(year, month, day, hour, minute, 0);
                result = calendar.getTimeInMillis();
            }
        }
        return result;
    }

    /**
     * Returns whether the small overlay may show now and hides floatView when it may not. A null
     * view is allowed.
     */
    public boolean checkSmallFloatView(FloatInfo info, FloatViewBase floatView) {
        boolean visiable = false;
        if (info == null) {
            visiable = false;
        } else {
            long currentServerTime = ServerClock.currentServerTime();
            visiable = isShowable(currentServerTime, info);

        }
        if (!visiable || info == null) {
            if (floatView != null) {
                floatView.hide();
            }
        }
        return visiable;
    }

    /**
     * Checks in this order: weekday and time window; reset of the stored count if the last show
     * was on another day; count below timesInOneDay; and more than showInterval seconds since the
     * last show. For example, with a limit of 3, showInterval 600, a count of 1 and a last show 15
     * minutes ago, 900000 > 600000, so the result is visible. Nothing is recorded here;
     * createBigFloatView does that.
     */
    public boolean checkBigFloatView(BigFloatInfo bigFloatViewInfo, String url, BigFloatViewBase bigFloatView) {
        boolean visiable = false;
        if (bigFloatViewInfo == null) {
            visiable = false;
        } else {
            long currentServerTime = ServerClock.currentServerTime();
            boolean isInInterval = isShowable(currentServerTime, bigFloatViewInfo);
            if (isInInterval) {
                // Defaults to 0 when the overlay has never shown, which makes the interval very
                // large so the first show passes the interval check.
                long lastShowTime = SharedPreferenceUtil.getLong(AppContextHolder.getContext(), "SP_SETTING", (url + "_bigFloatViewLastShowTime"), 0L);
                boolean isInSameDay = isSameDay(currentServerTime, lastShowTime);
                if (!isInSameDay) {

                    SharedPreferenceUtil.put(AppContextHolder.getContext(), "SP_SETTING", (url + "_bigFloatViewShowCount"), Integer.valueOf(0));
                }
                int showCount = SharedPreferenceUtil.getInt(AppContextHolder.getContext(), "SP_SETTING", (url + "_bigFloatViewShowCount"), 0);
                if (showCount < bigFloatViewInfo.timesInOneDay) {
                    long interval = currentServerTime - lastShowTime;
                    // The product is computed in int, so a showInterval above 2,147,483 seconds
                    // wraps around.
                    if (interval > bigFloatViewInfo.showInterval * 1000) {
                        visiable = true;
                    }
                }
            }
        }
        if (!visiable || bigFloatViewInfo == null) {
            if (bigFloatView != null) {
                bigFloatView.hide();
            }
        }
        return visiable;
    }

    /**
     * Needs non-empty weekdays and timeOn lists. A big entry with timesInOneDay below 1 is never
     * showable.
     */
    private boolean isShowable(long currentServerTime, FloatInfo info) {
        boolean isInswitch = false;
        if (info.weekdays != null && info.weekdays.size() > 0 && info.timeOn != null && info.timeOn.size() > 0) {

            if (info instanceof BigFloatInfo) {
                BigFloatInfo bigInfo = (BigFloatInfo) info;
                if (bigInfo.timesInOneDay < 1) {
                    return isInswitch;
                }
            }

            boolean isInSameDay = isInWeekday(currentServerTime, info);
            if (isInSameDay) {
                isInswitch = isInTimePeriod(currentServerTime, info);
            }
        }
        return isInswitch;
    }

    /**
     * Returns true at the first window whose bounds, moved onto the date of time, strictly enclose
     * time. A time exactly at a start or end is outside. A null map gives false.
     */
    public boolean isInTimePeriod(long time, FloatInfo info) {
        boolean result = false;
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        cal.get(Calendar.HOUR_OF_DAY);
        cal.get(Calendar.MINUTE);
        cal.get(Calendar.SECOND);
        if (info.timePeriodMap == null) {
            return result;
        }
        for (int i = 0; i < info.timePeriodMap.size(); i++) {
            long[] timePeriod = info.timePeriodMap.valueAt(i);
            // For a window 10:00-12:30 parsed on an earlier day, a check at 11:00 today moves both
            // bounds to today, so the result is inside.
            if (time > onDateOf(timePeriod[0], time) && time < onDateOf(timePeriod[1], time)) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Keeps the time of day of stored (hour, minute, second and millisecond) but takes the year,
     * month and day of time.
     */
    private long onDateOf(long stored, long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        calendar.setTimeInMillis(stored);
        calendar.set(year, month, day);
        return calendar.getTimeInMillis();
    }

    /**
     * DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). Subtracting 1 matches weekday strings "0"
     * to "6", so Monday becomes "1".
     */
    private boolean isInWeekday(long currentServerTime, FloatInfo info) {
        boolean isInweekdays = false;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentServerTime);
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        isInweekdays = info.weekdays.contains("" + (day - 1));
        return isInweekdays;
    }

    /**
     * Compares only DAY_OF_YEAR, so the same calendar date in different years counts as the same
     * day.
     */
    private boolean isSameDay(long currentServerTime, long lastShowTime) {
        boolean isSameDay = false;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentServerTime);
        int currentDay = calendar.get(Calendar.DAY_OF_YEAR);

        calendar.setTimeInMillis(lastShowTime);
        int lastShowDay = calendar.get(Calendar.DAY_OF_YEAR);
        isSameDay = currentDay == lastShowDay;
        return isSameDay;
    }

    /**
     * An image URL ending in ".zip" gives an animated view. Any other URL gives a static view that
     * is shown immediately. The exposure event uses the Activity page name when the view's context
     * is an Activity and "JuMain" otherwise. A null context or info returns null and sends
     * nothing.
     */
    public FloatViewBase createSmallFloatView(Context activity, FloatInfo info, String url) {
        FloatViewBase floatView = null;
        if (activity != null && info != null) {

            if (info.getImgUrl() != null && info.getImgUrl().endsWith(".zip")) {
                floatView = new FloatAnimateView(activity, info, url);
            } else {
                FloatView staticView = new FloatView(activity, info, url);
                staticView.show();
                floatView = staticView;
            }
            // 曝光
            EventSender.sendExposure(floatView, TrackParamBuilder.create(floatView.getContext() instanceof Activity ? TrackingManager.PageTrackerHolder.getPageName((Activity) floatView.getContext()) : "JuMain",
                    UTCtrlParam.FLOAT_VIEW_LOAD).add(ParamType.PARAM_TITLE.name, "small").add(ParamType.PARAM_URL.name, info.actionUrl).addParams(JTrackParams.getExposeParams(info.trackParams)), true);

        }
        return floatView;
    }

    /**
     * Unlike the small variant, this does not check for a null context. It adds 1 to the stored
     * show count and sets the last show time to now, under the same url-based keys that
     * checkBigFloatView reads.
     */
    public BigFloatViewBase createBigFloatView(Context activity, String url, BigFloatInfo info) {
        BigFloatViewBase floatView = null;
        if (info == null) {
            floatView = null;
        } else {
            if (info.getImgUrl() != null && info.getImgUrl().endsWith(".zip")) {
                floatView = new BigFloatAnimateView(activity, info);
            } else {
                floatView = new BigFloatView(activity, info);
                floatView.show();
            }
            int showCount = SharedPreferenceUtil.getInt(activity, "SP_SETTING", (url + "_bigFloatViewShowCount"), 0);
            SharedPreferenceUtil.put(activity, "SP_SETTING", (url + "_bigFloatViewShowCount"), Integer.valueOf(showCount + 1));
            SharedPreferenceUtil.put(activity, "SP_SETTING", (url + "_bigFloatViewLastShowTime"), Long.valueOf(ServerClock.currentServerTime()));

            // 曝光
            EventSender.sendExposure(floatView, TrackParamBuilder.create(floatView.getContext() instanceof Activity ? TrackingManager.PageTrackerHolder.getPageName((Activity) floatView.getContext()) : "JuMain",
                    UTCtrlParam.FLOAT_VIEW_LOAD).add(ParamType.PARAM_TITLE.name, "big").add(ParamType.PARAM_URL.name, info.actionUrl).addParams(JTrackParams.getExposeParams(info.trackParams)), true);

        }
        return floatView;

    }

    /**
     * Returns null when the map is empty or has no entry for url.
     */
    public FloatInfo getSmallInfo(String url) {
        return smallInfos != null && smallInfos.size() > 0 ? smallInfos.get(url) : null;
    }

    public BigFloatInfo getBigInfo(String url) {
        return bigInfos != null && bigInfos.size() > 0 ? bigInfos.get(url) : null;
    }

    /**
     * After this call, getInstance creates a new instance, and the data must be loaded again
     * through update.
     */
    public static void reset() {
        smallInfoLoaded = false;
        bigInfoLoaded = false;
        if (smallInfos != null) {
            smallInfos.clear();
        }
        if (bigInfos != null) {
            bigInfos.clear();
        }
        instance = null;
    }

}
