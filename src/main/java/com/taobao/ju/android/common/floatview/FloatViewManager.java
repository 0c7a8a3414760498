/*
 * Keeps, in static maps keyed by channel, the parsed configurations of small float views and big
 * float layers, and decides whether and how to create them. update receives remote data by type,
 * empties the matching map and reparses every channel, dropping entries that lack required keys or
 * are not switched on, and turning each daily window into millis. The display checks use server
 * time and require a listed weekday and a strict match inside one window. The big layer also
 * limits shows per day and their spacing through per-channel counters in shared preferences, which
 * showFloatLayer advances. clear resets the flags, the maps and the singleton.
 */
package com.taobao.ju.android.common.floatview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.miscdata.IMiscDataUpdater;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.injectproviders.IInteractSDKProvider.InteractConfig;
import com.taobao.ju.android.sdk.SdkContext;
import com.taobao.ju.android.sdk.util.NumberUtils;
import com.taobao.ju.android.sdk.util.PrefsUtil;
import com.taobao.ju.track.builder.ParamBuilder;
import com.taobao.ju.track.page.PageNameUtil;
import com.taobao.ju.track.server.JTrackParams;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 浮层的显示/隐藏管理
 *
 */

@SuppressWarnings("unchecked")
public class FloatViewManager implements IMiscDataUpdater {

    /**
     * Created lazily by getInstance and set to null by clear. The maps and flags are static, so
     * they outlive the instance and only clear resets them.
     */
    private static FloatViewManager instance;
    /**
     * Set true by any init call with non-null data, even when no channel entry turns out valid.
     */
    private static boolean floatViewInfoInited;
    private static boolean floatLayerInited;
    /**
     * Channel key to parsed small float info. update empties it before each reparse.
     */
    private static HashMap<String, FloatViewInfo> floatViewInfoMap;
    private static HashMap<String, BigFloatViewInfo> floatLayerInfoMap;
    private static int counter;

    public static boolean isFloatViewInfoInit() {
        return floatViewInfoInited;
    }

    public static boolean isFloatLayerInit() {
        return floatLayerInited;
    }

    static {
        floatViewInfoInited = false;
        floatLayerInited = false;
        floatViewInfoMap = new HashMap<String, FloatViewInfo>();
        floatLayerInfoMap = new HashMap<String, BigFloatViewInfo>();
        counter = 0;
    }

    private FloatViewManager() {
    }

    public static FloatViewManager getInstance() {
        if (instance == null) {
            instance = new FloatViewManager();
        }
        return instance;
    }

    /**
     * Null data leaves both maps untouched, and other MiscType values are ignored. Otherwise the
     * matching map is emptied first, so channels absent from the new data, or now invalid,
     * disappear.
     */
    @Override
    public void update(MiscType type, Map<String, Object> data) {
        if (data == null) {
            return;
        }
        if (type == MiscType.SMALLFLOATVIEW) {
            if (floatViewInfoMap != null) {
                floatViewInfoMap.clear();
            }
            initFloatInfo(data);
        }else if(type == MiscType.BIGFLOATVIEW){
            if (floatLayerInfoMap != null) {
                floatLayerInfoMap.clear();
            }
            initFloatLayerInfo(data);
        }
    }

    /**
     * Each value is cast to a Map, so a value of another type throws ClassCastException. Called
     * directly without update, entries for other channels stay, and a channel is overwritten only
     * when its new entry is valid.
     */
    public void initFloatInfo(Map<String, Object> floatInfoMap) {
        if (floatInfoMap == null) {
            return;
        }
        Set<String> keys = floatInfoMap.keySet();
        for (String channel : keys) {
            Map<String, Object> detailFloatViewInfo = (Map<String, Object>) floatInfoMap.get(channel);
            FloatViewInfo info = parseFloatViewInfo(detailFloatViewInfo);
            if (info != null) {
                floatViewInfoMap.put(channel, info);
            }
        }
        // Marked initialised even if no entry was stored.
        floatViewInfoInited = true;
    }

    public void initFloatLayerInfo(Map<String, Object> floatInfoMap) {
        if (floatInfoMap == null) {
            return;
        }
        Set<String> keys = floatInfoMap.keySet();
        for (String channel : keys) {
            Map<String, Object> detailFloatViewInfo = (Map<String, Object>) floatInfoMap.get(channel);
            BigFloatViewInfo info = parseFloatLayerInfo(detailFloatViewInfo);
            if (info != null) {
                floatLayerInfoMap.put(channel, info);
            }
        }
        floatLayerInited = true;
    }

    /**
     * Requires "width" and "height" keys. Fields are cast to String, so a non-String value throws
     * ClassCastException, and null is returned when the entry fails validation.
     */
    private FloatViewInfo parseFloatViewInfo(Map<String, Object> detailFloatViewInfo) {
        FloatViewInfo floatViewInfo = null;
        if (detailFloatViewInfo != null
                && detailFloatViewInfo.get("width") != null
                && detailFloatViewInfo.get("height") != null) {
            floatViewInfo = new FloatViewInfo();
            floatViewInfo.setSwitch((String) detailFloatViewInfo.get("switch"));
            //挂件的宽/高度
            floatViewInfo.setFloatViewWidth(NumberUtils.parseInt((String) detailFloatViewInfo.get("width")));
            floatViewInfo.setFloatViewHeight(NumberUtils.parseInt((String) detailFloatViewInfo.get("height")));
            floatViewInfo.setAnimationType((String) detailFloatViewInfo.get("animationType"));
            floatViewInfo.setImgUrl((String) detailFloatViewInfo.get("imgUrl"));
            floatViewInfo.setActionUrl((String) detailFloatViewInfo.get("actionUrl"));
            floatViewInfo.mWeekdays = (List<String>) detailFloatViewInfo.get("weekdays");
            floatViewInfo.mTimeOn = (List<String>) detailFloatViewInfo.get("timeOn");
            Map<String, String> trackInfo = (Map<String, String>) detailFloatViewInfo.get("trackParams");
            if (trackInfo != null) {
                JTrackParams trackParams = floatViewInfo.trackParams;
                trackParams.putAll(trackInfo);
            }
            // An absent "type" becomes "0" and so type 0.
            String typeStr = (String) (detailFloatViewInfo.get("type") == null ? "0":detailFloatViewInfo.get("type"));
            floatViewInfo.type = NumberUtils.parseInt(typeStr);

            // Time windows are parsed only for entries that pass validation.
            if (!isFloatViewInfoValid(floatViewInfo)) {
                floatViewInfo = null;
            } else {
                addTimePeriods(floatViewInfo, floatViewInfo.getTimeOn());
            }
        }
        return floatViewInfo;
    }
    /**
     * Also requires "timesInOneDay" and "showInterval". The interval is later multiplied by 1000,
     * so it is read as seconds.
     */
    private BigFloatViewInfo parseFloatLayerInfo(Map<String, Object> detailFloatViewInfo){
        BigFloatViewInfo floatViewInfo = null;
        if (detailFloatViewInfo != null
                && detailFloatViewInfo.get("width") != null
                && detailFloatViewInfo.get("height") != null
                && detailFloatViewInfo.get("timesInOneDay") != null
                && detailFloatViewInfo.get("showInterval") != null) {
            floatViewInfo = new BigFloatViewInfo();
            floatViewInfo.setSwitch((String) detailFloatViewInfo.get("switch"));
            //挂件的宽/高度
            floatViewInfo.setFloatViewWidth(NumberUtils.parseInt((String) detailFloatViewInfo.get("width")));
            floatViewInfo.setFloatViewHeight(NumberUtils.parseInt((String) detailFloatViewInfo.get("height")));
            floatViewInfo.timesInOneDay = NumberUtils.parseInt((String) detailFloatViewInfo.get("timesInOneDay"));
            floatViewInfo.showInterval = NumberUtils.parseInt((String) detailFloatViewInfo.get("showInterval"));
            floatViewInfo.setAnimationType((String) detailFloatViewInfo.get("animationType"));
            floatViewInfo.setImgUrl((String) detailFloatViewInfo.get("imgUrl"));
            String typeStr = (String) (detailFloatViewInfo.get("type") == null ? "0":detailFloatViewInfo.get("type"));
            floatViewInfo.type = NumberUtils.parseInt(typeStr);
            floatViewInfo.scm = (String) detailFloatViewInfo.get("scm");
            floatViewInfo.setActionUrl((String) detailFloatViewInfo.get("actionUrl"));
            floatViewInfo.mWeekdays = (List<String>) detailFloatViewInfo.get("weekdays");
            floatViewInfo.mTimeOn = (List<String>) detailFloatViewInfo.get("timeOn");
            Map<String, String> trackInfo = (Map<String, String>) detailFloatViewInfo.get("trackParams");
            if (trackInfo != null) {
                JTrackParams trackParams = floatViewInfo.trackParams;
                trackParams.putAll(trackInfo);
            }

            if (!isFloatViewInfoValid(floatViewInfo)) {
                floatViewInfo = null;
            } else {
                addTimePeriods(floatViewInfo, floatViewInfo.getTimeOn());
            }
        }
        return floatViewInfo;
    }

    /**
     * All five values must be non-null and the switch must be "on", ignoring case. Width and
     * height are not checked, and empty lists pass here but are rejected by isShowTime.
     */
    private boolean isFloatViewInfoValid(FloatViewInfo info) {
        if (info.getSwitch() != null
                && info.getImgUrl() != null
                && info.getActionUrl() != null
                && info.getWeekday() != null
                && info.getTimeOn() != null
                && "on".equalsIgnoreCase(info.getSwitch())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The list position is the map key, so ["bad", "12:00-23:59"] stores only key 1.
     */
    private void addTimePeriods(FloatViewInfo info, List<String> dailyTimePeriods) {
        //00:00-11:59,12:00-23:59
        if (dailyTimePeriods != null && dailyTimePeriods.size() > 0) {
            for (int i = 0; i < dailyTimePeriods.size(); i++) {
                addTimePeriod(info, i, dailyTimePeriods.get(i));
            }
        }
    }

    /**
     * Splits on "-" and uses only the first two pieces, so "10:00-12:00-13:00" yields 10:00 to
     * 12:00. If either bound fails to parse, the window is dropped, and the map is created on the
     * first window that parses.
     */
    private void addTimePeriod(FloatViewInfo info, int index, String timePeriod) {
        if (!TextUtils.isEmpty(timePeriod)) {
            String[] startEnd = timePeriod.split("-");
            String startTimeOfDay = null;
            String endTimeOfDay = null;
            if (startEnd != null && startEnd.length > 1) {
                startTimeOfDay = startEnd[0];
                endTimeOfDay = startEnd[1];
                long start = parseTimeOfDay(startTimeOfDay);
                long end = parseTimeOfDay(endTimeOfDay);
                if (start != -1 && end != -1) {
                    long[] startEndTimes = new long[2];
                    startEndTimes[0] = start;
                    startEndTimes[1] = end;
                    SparseArray<long[]> timePeriodMap = info.getTimePeriodMap();
                    if (timePeriodMap == null) {
                        timePeriodMap = new SparseArray<long[]>();
                    }
                    timePeriodMap.put(index, startEndTimes);
                    info.setTimePeriodMap(timePeriodMap);
                }
            }
        }
    }

    /**
     * Converts "HH:mm" into epoch millis on the current server-time day, in the device's default
     * time zone. Parsing "10:00" gives today at 10:00:00. checkShouldShow moves it to the day
     * checked.
     */
    private long parseTimeOfDay(String timeOfDay) {
        long time = -1;
        if (!TextUtils.isEmpty(timeOfDay)) {
            //10:00
            String[] time2Pieces = timeOfDay.split(":");
            // Needs both hour and minute, so "10" returns -1 and the window is dropped.
            if (time2Pieces != null && time2Pieces.length > 1) {
                int hour = NumberUtils.parseInt(time2Pieces[0]);
                int minute = NumberUtils.parseInt(time2Pieces[1]);
                long servTime = ServerTimeSynchronizer.getLocalServTime();
                Calendar servCalendar = Calendar.getInstance();
                servCalendar.setTimeInMillis(servTime);
                int year = servCalendar.get(Calendar.YEAR);
                int month = servCalendar.get(Calendar.MONTH);
                int day = servCalendar.get(Calendar.DAY_OF_MONTH);
                // Seconds are set to 0, but the millisecond field keeps the server time's value.
                // toSameDay then carries that value over to the checked day.
                servCalendar.set(year, month, day, hour, minute, 0);
                time = servCalendar.getTimeInMillis();
            }
        }
        return time;
    }

    /**
     * Returns false for null info; otherwise the result comes from isShowTime at the current
     * server time.
     */
    public boolean checkShouldShow(FloatViewInfo info, FloatViewBase floatView) {
        boolean bShouldShow = false;
        //配置文件显示时间检查
        if (info != null) {
            long timeMillis = ServerTimeSynchronizer.getLocalServTime();
            bShouldShow = isShowTime(timeMillis, info);
        }
        if (bShouldShow || info == null) {
            if (floatView != null) {
                floatView.hide();
            }
        }
        return bShouldShow;
    }

    /**
     * Example: with timesInOneDay 3 and showInterval 600, the layer shows while today's count is
     * below 3 and more than 600000 ms have passed since the last show. This check only reads the
     * counter; showFloatLayer increments it.
     */
    public boolean checkFloatLayerShouldShow(BigFloatViewInfo info,String channel, BigFloatViewBase floatView){
        boolean bShouldShow = false;
        if(info != null){
            long timeMillis = ServerTimeSynchronizer.getLocalServTime();
            if(isShowTime(timeMillis,info)){
                long lastShowTime = PrefsUtil.getLong(SdkContext.getApplication(), "SP_SETTING", channel+"_bigFloatViewLastShowTime", 0L);
                if(!isSameDay(timeMillis,lastShowTime)){
                    // The reset is saved before the count is read, so the first check on a new day
                    // sees 0.
                    PrefsUtil.save(SdkContext.getApplication(), "SP_SETTING", channel+"_bigFloatViewShowCount", 0);
                }
                int showCount = PrefsUtil.getInt(SdkContext.getApplication(), "SP_SETTING", channel+"_bigFloatViewShowCount", 0);
                // The interval comparison is strict, so exactly showInterval seconds after the
                // last show is still too early.
                if(showCount < info.timesInOneDay && (timeMillis - lastShowTime) > info.showInterval * 1000){
                        bShouldShow = true;
                }
            }
        }
        if(bShouldShow || info == null){
            if(floatView != null){
                floatView.hide();
            }
        }
        return bShouldShow;
    }

    /**
     * Both lists must be non-empty. A big layer with timesInOneDay below 1 never shows; otherwise
     * the weekday is checked before the windows.
     */
    private boolean isShowTime(long timeMillis, FloatViewInfo info) {
        boolean bShouldShow = false;
        if (info.getWeekday() != null && info.getWeekday().size() > 0 && info.getTimeOn() != null && info.getTimeOn().size() > 0) {

            if(info instanceof BigFloatViewInfo
                    && ((BigFloatViewInfo) info).timesInOneDay < 1){
                return false;
            }
            if (isWeekdayMatch(timeMillis, info)) {
                bShouldShow = checkShouldShow(timeMillis, info);
            }
        }
        return bShouldShow;
    }

    /**
     * Both bounds are exclusive, so exactly the start or end millisecond does not match. Every
     * stored period is read in key order.
     */
    public boolean checkShouldShow(long timeMillis, FloatViewInfo info) {
        boolean bShouldShow = false;
        Calendar servCalendar = Calendar.getInstance();
        servCalendar.setTimeInMillis(timeMillis);
        int hour = servCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = servCalendar.get(Calendar.MINUTE);
        int sec = servCalendar.get(Calendar.SECOND);
        //{0:{00:00-11:59},1:{12:00-23:59}}
        for (int i = 0; info.getTimePeriodMap() != null && i < info.getTimePeriodMap().size(); i++) {
            long[] startEndTimes = info.getTimePeriodMap().valueAt(i);
            // Each bound is moved onto the checked date. A window 10:00-12:00 parsed on an earlier
            // day still matches 11:00 today, but a window only matches when its start time of day
            // is before its end.
            if (timeMillis > toSameDay(startEndTimes[0], timeMillis) && timeMillis < toSameDay(startEndTimes[1], timeMillis)) {
                bShouldShow = true;
                break;
            }
        }
        return bShouldShow;
    }

    /**
     * Keeps the date of timeMillis and copies hour, minute, second and millisecond from
     * periodTime, both in the default time zone.
     */
    private long toSameDay(long periodTime, long timeMillis) {
        Calendar period = Calendar.getInstance();
        period.setTimeInMillis(periodTime);
        Calendar servCalendar = Calendar.getInstance();
        servCalendar.setTimeInMillis(timeMillis);
        servCalendar.set(Calendar.HOUR_OF_DAY, period.get(Calendar.HOUR_OF_DAY));
        servCalendar.set(Calendar.MINUTE, period.get(Calendar.MINUTE));
        servCalendar.set(Calendar.SECOND, period.get(Calendar.SECOND));
        servCalendar.set(Calendar.MILLISECOND, period.get(Calendar.MILLISECOND));
        return servCalendar.getTimeInMillis();
    }

    private boolean isWeekdayMatch(long timeMillis, FloatViewInfo info) {
        boolean bMatch = false;
        Calendar servCalendar = Calendar.getInstance();
        servCalendar.setTimeInMillis(timeMillis);
        // Example: Wednesday gives DAY_OF_WEEK 4, so "3" must appear in the list.
        int servDayOfWeek = servCalendar.get(Calendar.DAY_OF_WEEK);
        //DAY_OF_WEEK 从周日=1 开始，配置中周日为 0
        if (info.mWeekdays.contains("" + (servDayOfWeek - 1))) {
            bMatch = true;
        }
        return bMatch;
    }

    /**
     * Compares only the day-of-year numbers of the two times in the default time zone.
     */
    private boolean isSameDay(long timeMillis, long timeMillis2){
        boolean bSame = false;
        Calendar servCalendar1 = Calendar.getInstance();
        servCalendar1.setTimeInMillis(timeMillis);
        Calendar servCalendar2 = Calendar.getInstance();
        servCalendar2.setTimeInMillis(timeMillis2);
        int servDayOfYear1 = servCalendar1.get(Calendar.DAY_OF_YEAR);
        int servDayOfYear2 = servCalendar2.get(Calendar.DAY_OF_YEAR);
        if(servDayOfYear1 == servDayOfYear2){
            bSame = true;
        }
        return bSame;
    }

    /**
     * Returns null when context or info is null. An image URL ending in ".zip" picks the animated
     * view, which is not shown here; the static view is shown at once. A load event is then logged
     * with the Activity's page name, or "JuMain" for other contexts.
     */
    public FloatViewBase showFloatView(Context context, FloatViewInfo info, String channel) {
        FloatViewBase floatView = null;
        if(context != null && info != null){
            if(info.getImgUrl() != null && info.getImgUrl().endsWith(".zip")){
                floatView = new FloatAnimateView(context, info, channel);
            }else{
                FloatView staticFloatView = new FloatView(context, info, channel);
                staticFloatView.show();
                floatView = staticFloatView;
            }
            JuUserTrack.click(floatView, ParamBuilder.make(floatView.getContext() instanceof Activity ? PageNameUtil.getPageName((Activity)floatView.getContext()) : "JuMain", UTCtrlParam.FLOAT_VIEW_LOAD)
                    .add(ParamType.PARAM_TITLE.getName(), "small")
                    .add(ParamType.PARAM_URL.getName(), info.getActionUrl()).add(JTrackParams.getExposeParams(info.trackParams)),
                    true);
        }
        return floatView;
    }

    public BigFloatViewBase showFloatLayer(Context context, String channel, BigFloatViewInfo info) {
        BigFloatViewBase floatView = null;
        // The context is not null-checked here. The animated view is created without a show call,
        // as in showFloatView.
        if(info != null && !InteractConfig.SHOW_STAGE_LUA_SHOWING && !InteractConfig.SHOW_STAGE_NEED_RUNNING){
            //互动阶段正在展示或待运行时不展示大浮层
            if(info.getImgUrl() != null && info.getImgUrl().endsWith(".zip")){
                floatView = new BigFloatAnimateView(context, info);
            }else{
                floatView = new BigFloatView(context, info);
                floatView.show();
            }

            // Marks the big layer as showing on the main screen only for channels in that list.
            if(InteractConfig.JUHOME_FLOAT_LIST != null && InteractConfig.JUHOME_FLOAT_LIST.contains(channel)){
                InteractConfig.MAIN_ACT_BIG_FLOAT_SHOWING = true;
            }

            // These writes feed the next checkFloatLayerShouldShow call, so the preference file
            // and key names must stay identical in both methods.
            int showCount = PrefsUtil.getInt(context, "SP_SETTING", channel+"_bigFloatViewShowCount", 0);
            PrefsUtil.save(context, "SP_SETTING", channel+"_bigFloatViewShowCount", showCount+1);
            PrefsUtil.save(context, "SP_SETTING", channel+"_bigFloatViewLastShowTime", ServerTimeSynchronizer.getLocalServTime());
            JuUserTrack.click(floatView, ParamBuilder.make(floatView.getContext() instanceof Activity ? PageNameUtil.getPageName((Activity)floatView.getContext()) : "JuMain", UTCtrlParam.FLOAT_VIEW_LOAD)
                    .add(ParamType.PARAM_TITLE.getName(), "big")
                    .add(ParamType.PARAM_URL.getName(), info.getActionUrl()).add(JTrackParams.getExposeParams(info.trackParams)),
                    true);
        }
        return floatView;
    }

    /**
     * Returns null when the map is empty or the channel has no valid entry.
     */
    public FloatViewInfo getFloatViewInfo(String key) {
        if(floatViewInfoMap != null && floatViewInfoMap.size() > 0){
            return floatViewInfoMap.get(key);
        }
        return null;
    }

    public BigFloatViewInfo getFloatLayerInfo(String key) {
        if(floatLayerInfoMap != null && floatLayerInfoMap.size() > 0){
            return floatLayerInfoMap.get(key);
        }
        return null;
    }

    /**
     * Resets both flags, empties both maps and drops the singleton. The per-channel show counters
     * in preferences are left untouched.
     */
    public static void clear() {
        floatViewInfoInited = false;
        floatLayerInited = false;
        if (floatViewInfoMap != null) {
            floatViewInfoMap.clear();
        }
        if(floatLayerInfoMap != null){
            floatLayerInfoMap.clear();
        }
        instance = null;
    }

}
