/*
 * Holds per-page float banner settings received as misc data and decides, against server time,
 * whether a small float view or a big float layer may appear on a page. update routes a
 * SMALLFLOATVIEW or BIGFLOATVIEW payload into one of two static maps keyed by page URL, parsing
 * each entry's weekdays and "HH:mm-HH:mm" windows on the way in. Callers look an entry up with
 * getFloatViewInfo or getFloatLayerInfo, test it with checkShouldShow or
 * checkFloatLayerShouldShow, then build it with showFloatView or showFloatLayer. The big layer
 * also keeps a per-URL daily count and last-show time in shared preferences, which showFloatLayer
 * writes and checkFloatLayerShouldShow reads. clear resets the maps, the init flags and the
 * singleton.
 */
package com.taobao.ju.android.common.floatview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.miscdata.IMiscDataUpdater;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.injectproviders.IInteractSDKProvider;
import com.taobao.ju.android.sdk.Global;
import com.taobao.ju.android.sdk.utils.NumberUtil;
import com.taobao.ju.android.sdk.utils.SharedPreferencesUtil;
import com.taobao.ju.track.JTrack;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.ju.track.server.JTrackParams;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FloatViewUtils implements IMiscDataUpdater {
    /**
     * Set to true once a non-null payload has been loaded, even if every entry in it was rejected;
     * only clear() sets them back to false.
     */
    private static boolean mFloatViewInfoInit = false;
    private static boolean mFloatLayerInit = false;

    public static boolean isFloatViewInfoInit() {
        return mFloatViewInfoInit;
    }

    public static boolean isFloatLayerInit() {
        return mFloatLayerInit;
    }


    /**
     * Static, so the data outlives any one instance; keys are the payload's top-level keys and are
     * later looked up by page URL.
     */
    private static HashMap<String, FloatViewInfo> mFloatViewInfoMap = new HashMap<String, FloatViewInfo>();
    private static HashMap<String, BigFloatViewInfo> mFloatLayerInfoMap = new HashMap<String, BigFloatViewInfo>();


    private static int mFloatLayerShowCount = 0;

    private static FloatViewUtils mInstance;

    private FloatViewUtils() {
    }

    /**
     * Built lazily; after clear() a new instance is created, but it shares the same static maps.
     */
    public static FloatViewUtils getInstance() {
        if (mInstance == null) {
            mInstance = new FloatViewUtils();
        }

        return mInstance;
    }

    @Override
    public void update(MiscType type, Map<String, Object> data) {
        // A null payload leaves the current maps untouched, and any MiscType other than the two
        // float types is ignored.
        if (null != data) {
            if (type == MiscType.SMALLFLOATVIEW) {
                if (mFloatViewInfoMap != null) {
                    // Clearing before loading makes the new payload a full replacement, so a URL
                    // missing from it loses its float entry.
                    mFloatViewInfoMap.clear();
                }
                initFloatInfo(data);

            } else if (type == MiscType.BIGFLOATVIEW) {
                if (mFloatLayerInfoMap != null) {
                    mFloatLayerInfoMap.clear();
                }
                initFloatLayerInfo(data);

            }

        }

    }

    public void initFloatInfo(Map<String, Object> data) {
        if (data != null) {
            Iterator<String> iterator = data.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // Each value must itself be a map; a value of another type throws
                // ClassCastException here and stops the load.
                Map value = (Map) (data.get(key));
                // Rejected entries come back as null and are skipped, so their keys stay absent
                // from the map.
                FloatViewInfo info = loadValue(value);
                if (info != null) {
                    mFloatViewInfoMap.put(key, info);
                }
            }
            mFloatViewInfoInit = true;
        }
    }

    public void initFloatLayerInfo(Map<String, Object> data) {
        if (data != null) {
            Iterator<String> iterator = data.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Map value = (Map) (data.get(key));
                BigFloatViewInfo info = loadLayerValue(value);
                if (info != null) {
                    mFloatLayerInfoMap.put(key, info);
                }
            }
            mFloatLayerInit = true;
        }
    }

    private FloatViewInfo loadValue(Map map) {
        FloatViewInfo info = null;

        // Width and height are required; an entry lacking either is rejected before any other
        // field is read.
        if (map != null && map.get("width") != null && map.get("height") != null) {
            info = new FloatViewInfo();
            info.mSwitch = (String) map.get("switch");
            info.mFloatViewWidth = NumberUtil.parseInt((String) map.get("width"));
            info.mFloatViewHeight = NumberUtil.parseInt((String) map.get("height"));
            info.mAnimationType = (String) map.get("animationType");
            info.mImgUrl = (String) map.get("imgUrl");
            info.mActionUrl = (String) map.get("actionUrl");
            info.mWeekdays = (List<String>) map.get("weekdays");
            info.mTimeOn = (List<String>) map.get("timeOn");

            Map<String,String> trackMap = (Map<String,String>)map.get("trackParams");
            if(trackMap!=null) {
                info.trackParams.putAll(trackMap);
            }

            // A missing "type" is treated as "0".
            info.type = NumberUtil.parseInt(map.get("type") == null ? "0" : (String) map.get("type"));

            // Time periods are only built for entries that pass validation; an invalid or
            // switched-off entry is dropped as null.
            if (checkValueValid(info)) {
                translateTimePeriod(info, info.mTimeOn);
            }else{
                info = null;
            }
        } else {
            info = null;
        }
        return info;
    }


    private BigFloatViewInfo loadLayerValue(Map map) {
        BigFloatViewInfo info = null;

        // The big layer additionally requires timesInOneDay and showInterval, the latter in
        // seconds since checkFloatLayerShouldShow multiplies it by 1000.
        if (map != null && map.get("width") != null && map.get("height") != null && map.get("timesInOneDay") != null && map.get("showInterval") != null) {

            info = new BigFloatViewInfo();
            info.mSwitch = (String) map.get("switch");
            info.mFloatViewWidth = NumberUtil.parseInt((String) map.get("width"));
            info.mFloatViewHeight = NumberUtil.parseInt((String) map.get("height"));
            info.timesInOneDay = NumberUtil.parseInt((String) map.get("timesInOneDay"));
            info.showInterval = NumberUtil.parseInt((String) map.get("showInterval"));
            info.mAnimationType = (String) map.get("animationType");
            info.mImgUrl = (String) map.get("imgUrl");
            info.type = NumberUtil.parseInt(map.get("type") == null ? "0" : (String) map.get("type"));
            info.scm = (String)map.get("scm");
            info.mActionUrl = (String) map.get("actionUrl");
            info.mWeekdays = (List<String>) map.get("weekdays");
            info.mTimeOn = (List<String>) map.get("timeOn");
            Map<String,String> trackMap = (Map<String,String>)map.get("trackParams");
            if(trackMap!=null) {
                info.trackParams.putAll(trackMap);
            }

            if (checkValueValid(info)) {
                translateTimePeriod(info, info.mTimeOn);
            }else{
                info = null;
            }
        } else {
            info = null;
        }
        return info;
    }


    /**
     * Valid only when switch, imgUrl, actionUrl, weekdays and timeOn are all present and switch
     * equals "on" ignoring case, so "ON" passes and "off" fails.
     */
    private boolean checkValueValid(FloatViewInfo info) {
        return !(info.mSwitch == null || info.mImgUrl == null
                || info.mActionUrl == null || info.mWeekdays == null || info.mTimeOn == null
        )
                &&
                ("on".equalsIgnoreCase(info.mSwitch));
    }

    /**
     * Each period is stored under its index in timeList; checkShouldShow(long, FloatViewInfo)
     * reads every stored period back in key order.
     */
    private void translateTimePeriod(FloatViewInfo info, List<String> timeList) {
        //eg["12:10-15:12", "18:15-20:06", "10:11-10:11"]
        if (timeList != null && timeList.size() > 0) {
            for (int i = 0; i < timeList.size(); i++) {
                String timePeriod = timeList.get(i);
                parseTimePeriod(info, i, timePeriod);
            }
        }
    }

    private void parseTimePeriod(FloatViewInfo info, int index, String timePeriod) {
        if (!TextUtils.isEmpty(timePeriod)) {
            // "12:10-15:12" splits into start "12:10" and end "15:12"; a string with no dash is
            // ignored and any parts after the second are dropped.
            String[] times = timePeriod.split("-");
            if (null != times && times.length > 1) {
                String startTime = times[0];
                String endTime = times[1];
                long startTimeInlong = parseTimeFromStringToLong(startTime);
                long endTimeInLong = parseTimeFromStringToLong(endTime);

                // If either end fails to parse, the window at this index is skipped, leaving a gap
                // in the SparseArray keys rather than shifting later windows.
                if (startTimeInlong != -1 && endTimeInLong != -1) {
                    long[] timePeriond = new long[]{startTimeInlong, endTimeInLong};
                    SparseArray<long[]> timePeriodMap = info.getTimePeriodMap();
                    // The period map is created on the first valid window and stored back on the
                    // info so later windows add to it.
                    if (timePeriodMap == null) {
                        timePeriodMap = new SparseArray<>();
                    }
                    timePeriodMap.put(index, timePeriond);
                    info.setTimePeriodMap(timePeriodMap);
                }
            }
        }
    }


    /**
     * Anchors the clock time to the server's current date, so "12:10" becomes today's 12:10:00 in
     * epoch millis. checkShouldShow moves it to the day checked. Returns -1 for an empty string.
     */
    private long parseTimeFromStringToLong(String time) {
        long l = -1;
        if (!TextUtils.isEmpty(time)) {
            String[] times = time.split(":");
            // A value with no colon, such as "12", also yields -1 and so invalidates the whole
            // window.
            if (null != times && times.length > 1) {
                int hour = NumberUtil.parseInt(times[0]);
                int minute = NumberUtil.parseInt(times[1]);
                long currentServerTime = ServerTimeSynchronizer.getLocalServTime();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(currentServerTime);

                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                calendar.set(year, month, day, hour, minute, 0);
                l = calendar.getTimeInMillis();
            }
        }
        return l;
    }


    /**
     * Whenever the answer is false the given view is hidden, so passing the view already on screen
     * removes it once its window has ended.
     */
    public boolean checkShouldShow(FloatViewInfo info, FloatViewBase floatView) {
        boolean result = false;
        if (info == null) {
            result = false;
        } else {
            long currentServerTime = ServerTimeSynchronizer.getLocalServTime();
            result = parseTime(currentServerTime, info);
        }
        if (!result || info == null) {
            if (floatView != null) {
                floatView.hide();
            }
        }
        return result;
    }

    public boolean checkFloatLayerShouldShow(BigFloatViewInfo bigFloatViewInfo, String url, BigFloatViewBase bigFloatView) {
        boolean result = false;
        if (bigFloatViewInfo == null) {
            result = false;
        } else {
            long currentServerTime = ServerTimeSynchronizer.getLocalServTime();
            if (parseTime(currentServerTime, bigFloatViewInfo)) {
                // Preference keys are prefixed with the URL, so each page keeps its own last-show
                // time and count; a layer never shown reads 0.
                long lastShowTime = SharedPreferencesUtil.getLong(Global.getApplication(), "SP_SETTING", url + "_bigFloatViewLastShowTime", 0l);
                // On the first check of a new day the stored count is reset to 0 before it is read
                // below.
                if (!isInSameDay(currentServerTime, lastShowTime)) {
                    SharedPreferencesUtil.save(Global.getApplication(), "SP_SETTING", url + "_bigFloatViewShowCount", 0);
                }

                int showCount = SharedPreferencesUtil.getInt(Global.getApplication(), "SP_SETTING", url + "_bigFloatViewShowCount", 0);
                // Example: timesInOneDay 3 and showInterval 600 allow a show while the count is 0,
                // 1 or 2 and strictly more than 600000 ms have passed since the last show.
                if (showCount < bigFloatViewInfo.timesInOneDay) {
                    if (currentServerTime - lastShowTime > bigFloatViewInfo.showInterval * 1000) {
                        result = true;
                    }
                }
            }
        }
        if (!result || bigFloatViewInfo == null) {
            if (bigFloatView != null) {
                bigFloatView.hide();
            }
        }
        return result;
    }

    /**
     * Needs non-empty weekdays and timeOn lists; a big layer with timesInOneDay of zero or less
     * never shows; otherwise the weekday is checked first, then the time windows.
     */
    private boolean parseTime(long currentServerTime, FloatViewInfo info) {
        boolean result = false;
        if (info.mWeekdays != null && info.mWeekdays.size() > 0 && info.mTimeOn != null && info.mTimeOn.size() > 0) {
            if (info instanceof BigFloatViewInfo && ((BigFloatViewInfo) info).timesInOneDay <= 0) {
                result = false;
            } else {
                result = isInSameDay(currentServerTime, info) ? checkShouldShow(currentServerTime, info) : false;
            }

        } else {
            result = false;
        }
        return result;
    }

    /**
     * Each stored window's start and end are moved onto the date of time and compared with strict
     * bounds, so 13:00 falls inside "12:10-15:12" while "10:11-10:11" never matches; the first
     * match ends the loop.
     */
    public boolean checkShouldShow(long time, FloatViewInfo info) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int min = cal.get(Calendar.MINUTE);
        int sec = cal.get(Calendar.SECOND);
        boolean result = false;
        // Windows are visited in key order, and an info with no parsed windows returns false.
        for (int i = 0; info.mTimePeriodMap != null && i < info.mTimePeriodMap.size(); i++) {
            long[] timePeriod = info.mTimePeriodMap.valueAt(i);
            if (time > toSameDay(timePeriod[0], time) && time < toSameDay(timePeriod[1], time)) {
                result = true;
                break;
            }
        }
        return result;
    }


    /**
     * Keeps the calendar date of time and copies hour, minute, second and millisecond from
     * periodTime, so a window parsed on an earlier day still applies today.
     */
    private long toSameDay(long periodTime, long time) {
        Calendar period = Calendar.getInstance();
        period.setTimeInMillis(periodTime);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        cal.set(Calendar.HOUR_OF_DAY, period.get(Calendar.HOUR_OF_DAY));
        cal.set(Calendar.MINUTE, period.get(Calendar.MINUTE));
        cal.set(Calendar.SECOND, period.get(Calendar.SECOND));
        cal.set(Calendar.MILLISECOND, period.get(Calendar.MILLISECOND));
        return cal.getTimeInMillis();
    }

    /**
     * DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives "0" to "6"
     * matched as strings against weekdays; a Wednesday looks for "3".
     */
    private boolean isInSameDay(long currentServerTime, FloatViewInfo info) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentServerTime);
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        return info.mWeekdays.contains(day - 1 + "");
    }

    /**
     * Compares the day-of-year of both instants in the default time zone;
     * checkFloatLayerShouldShow uses it to decide when the daily count starts over.
     */
    private boolean isInSameDay(long currentServerTime, long lastShowTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentServerTime);
        int currentDay = calendar.get(Calendar.DAY_OF_YEAR);
        calendar.setTimeInMillis(lastShowTime);
        int lastShowDay = calendar.get(Calendar.DAY_OF_YEAR);
        return currentDay == lastShowDay;
    }

    /**
     * An image URL ending in ".zip" picks the animated view, which is not shown here, while the
     * static view is shown at once; a load event tagged "small" is then logged, with the page name
     * when the context is an Activity and "JuMain" otherwise.
     */
    public FloatViewBase showFloatView(Context activity, FloatViewInfo info, String url) {
        FloatViewBase floatView = null;
        if (null != activity && null != info) {

            if (info.getImgUrl() != null && info.getImgUrl().endsWith(".zip")) {
                floatView = new FloatAnimateView(activity, info, url);
            } else {
                FloatView staticView = new FloatView(activity, info, url);
                staticView.show();
                floatView = staticView;
            }

            JUT.click(floatView, JParamBuilder.make((floatView.getContext() instanceof Activity) ? JTrack.Page.getPageName((Activity) floatView.getContext()) : "JuMain", UTCtrlParam.FLOAT_VIEW_LOAD).add(ParamType.PARAM_TITLE.name, "small").add(ParamType.PARAM_URL.name, info.mActionUrl)
                    .add(JTrackParams.getExposeParams(info.trackParams)), true);
        }
        return floatView;
    }


    public BigFloatViewBase showFloatLayer(Context activity, String url, BigFloatViewInfo info) {
        BigFloatViewBase bigFloatView = null;
        if (null != info) {
            // While either interact stage flag is set, nothing is built or counted and null is
            // returned.
            if (IInteractSDKProvider.InteractConfig.SHOW_STAGE_LUA_SHOWING || IInteractSDKProvider.InteractConfig.SHOW_STAGE_NEED_RUNNING) {
                return null;
            }

            if (info.getImgUrl() != null && info.getImgUrl().endsWith(".zip")) {
                bigFloatView = new BigFloatAnimateView(activity, info);
            } else {
                bigFloatView = new BigFloatView(activity, info);
                bigFloatView.show();
            }

            // Marks the main activity's big float as showing only when this URL is in the
            // configured home float list.
            if (IInteractSDKProvider.InteractConfig.JUHOME_FLOAT_LIST != null && IInteractSDKProvider.InteractConfig.JUHOME_FLOAT_LIST.contains(url)) {
                IInteractSDKProvider.InteractConfig.MAIN_ACT_BIG_FLOAT_SHOWING = true;
            }

            // Count and last-show time are recorded when the layer is created, using the same
            // "SP_SETTING" keys that checkFloatLayerShouldShow reads, so the next check sees this
            // show.
            int showCount = SharedPreferencesUtil.getInt(activity, "SP_SETTING", url + "_bigFloatViewShowCount", 0);
            SharedPreferencesUtil.save(activity, "SP_SETTING", url + "_bigFloatViewShowCount", showCount + 1);
            SharedPreferencesUtil.save(activity, "SP_SETTING", url + "_bigFloatViewLastShowTime", ServerTimeSynchronizer.getLocalServTime());


            JUT.click(bigFloatView, JParamBuilder.make((bigFloatView.getContext() instanceof Activity) ? JTrack.Page.getPageName((Activity) bigFloatView.getContext()) : "JuMain", UTCtrlParam.FLOAT_VIEW_LOAD).add(ParamType.PARAM_TITLE.name, "big").add(ParamType.PARAM_URL.name, info.mActionUrl)
                    .add(JTrackParams.getExposeParams(info.trackParams)), true);

        }

        return bigFloatView;
    }



    /**
     * Returns null when no small float data has been loaded or when the URL has no entry.
     */
    public FloatViewInfo getFloatViewInfo(String url) {
        FloatViewInfo info = null;
        if (null != mFloatViewInfoMap && mFloatViewInfoMap.size() > 0) {
            info = mFloatViewInfoMap.get(url);
        }

        return info;
    }

    public BigFloatViewInfo getFloatLayerInfo(String url) {
        BigFloatViewInfo info = null;
        if (null != mFloatLayerInfoMap && mFloatLayerInfoMap.size() > 0) {
            info = mFloatLayerInfoMap.get(url);
        }
        return info;
    }

    /**
     * Static, so it can run without an instance; the maps are emptied in place and the next
     * getInstance call builds a new singleton.
     */
    public static void clear() {
        mFloatViewInfoInit = false;
        mFloatLayerInit = false;
        if(mFloatViewInfoMap!=null)mFloatViewInfoMap.clear();
        if(mFloatLayerInfoMap!=null)mFloatLayerInfoMap.clear();
        mInstance = null;
    }
}
