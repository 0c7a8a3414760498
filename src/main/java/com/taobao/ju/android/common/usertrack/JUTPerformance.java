/*
 * Times named measures for a page and monitor point with the uptime clock, and reports them to
 * AppMonitor's stat API once every measure in the group has an end time; the other methods are
 * thin wrappers over AppMonitor's alarm and counter APIs. A register call creates a MeasureResult
 * in the shared static map, keyed by page concatenated with monitor point. Begin and end calls
 * look that entry up and write timestamps into it. The end call that completes the group commits
 * the durations and removes the entry. Begin and end calls for a key that has not been registered
 * do nothing.
 */
package com.taobao.ju.android.common.usertrack;

import android.os.SystemClock;
import android.util.Log;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.Measure;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.sdk.utils.JuLog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * UT性能指标类
 *
 *
 */
public class JUTPerformance {

    /**
     * The key is page plus monitor point with no separator, e.g. "Home" + "loadTime" gives
     * "HomeloadTime". An entry lives from register until the end call that completes its last
     * measure.
     */
    private static Map<String, MeasureResult> pageMeasureResults = new HashMap<>();
    /**
     * Keeps one timing slot per measure, held in parallel arrays indexed by the measure's position
     * in measureNames.
     */
    private static class MeasureResult {
        List<String> measureNames;
        long[] beginTimes;
        /**
         * A value of 0 marks a measure that has not ended yet, which hasMeasuredAll relies on.
         */
        long[] endTimes;

        public MeasureResult(List<String> measureNames) {
            this.measureNames = measureNames;
            // Both arrays start at 0. Lookups use indexOf, so a duplicated name always maps to its
            // first slot.
            beginTimes = new long[measureNames.size()];
            endTimes = new long[measureNames.size()];
        }

        /**
         * Checks only end times. A measure that ends without a begin still counts, and its begin
         * time stays 0, so its duration is the raw uptime reading.
         */
        public boolean hasMeasuredAll() {
            for (int i = 0; i < endTimes.length; i++) {
                if (endTimes[i] == 0) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * UT启动耗时性能
     * @param page
     */
    public static void utPerfRegisterAndBeginForLaunch(String page) {
        // Stores the entry without calling AppMonitor.register. The launch variant registers in
        // utPerfEndForLaunch instead, just before it takes the end timestamp.
        pageMeasureResults.put(page + "loadTime", new MeasureResult(Arrays.asList("totalTime")));
        utPerfBegin(page, "loadTime", "totalTime");
    }
    /**
     * UT启动耗时性能
     * @param page
     */
    public static void utPerfEndForLaunch(String page) {
        // Uses a range of 0 to 60000 ms, where the general register uses 0 to 30000.
        MeasureSet measureSet = MeasureSet.create();
        Measure augMeasure = new Measure("totalTime");
        augMeasure.setRange(0d, 60000d);
        measureSet.addMeasure(augMeasure);
        AppMonitor.register(page, "loadTime", measureSet);
        utPerfEnd(page, "loadTime", "totalTime");
    }

    /**
     * Sets up a single "totalTime" measure under monitor point "loadTime" and starts it. Pair it
     * with utPerfEnd(page).
     */
    public static void utPerfRegisterAndBegin(String page) {
        utPerfRegister(page, "loadTime", Arrays.asList("totalTime"));
        utPerfBegin(page, "loadTime", "totalTime");
    }

    public static void utPerfEnd(String page) {
        utPerfEnd(page, "loadTime", "totalTime");
    }

    /**
     * The overloads without a monitor point default it to "loadTime".
     */
    public static void utPerfRegister(String page, String[] measureName) {
       utPerfRegister(page, "loadTime", measureName);
    }

    public static void utPerfBegin(String page, String measureName) {
       utPerfBegin(page, "loadTime", measureName);
    }

    public static void utPerfEnd(String page, String measureName) {
       utPerfEnd(page, "loadTime", measureName);
    }

    public static void utPerfRegister(String page, String monitorPoint, String[] measureName) {
        // A null array registers nothing, so later begin and end calls for this page are ignored.
        if (measureName != null) {
            utPerfRegister(page, monitorPoint, Arrays.asList(measureName));
        }
    }

    public static void utPerfRegister(String page, String monitorPoint, List<String> measureName) {
        if (measureName != null) {

            MeasureSet measureSet = MeasureSet.create();
            for (String name : measureName) {
                Measure augMeasure = new Measure(name);
                augMeasure.setRange(0d, 30000d);
                measureSet.addMeasure(augMeasure);
            }
            AppMonitor.register(page, monitorPoint, measureSet);

            // Registering the same page and monitor point again replaces the entry and drops any
            // timings already recorded.
            pageMeasureResults.put(page + monitorPoint, new MeasureResult(measureName));
        }
    }

    public static void utPerfBegin(String page, String monitorPoint, String measureName) {
        // Does nothing if the key is unregistered or already committed, or if the measure name is
        // not in the list.
        MeasureResult measureResult = pageMeasureResults.get(page + monitorPoint);

        if (measureResult != null) {
            int i = measureResult.measureNames.indexOf(measureName);
            if (i != -1) {
                // Calling begin again overwrites the earlier start time.
                measureResult.beginTimes[i] = SystemClock.uptimeMillis();
            }
        }
    }

    public static void utPerfEnd(String page, String monitorPoint, String measureName) {
        MeasureResult measureResult = pageMeasureResults.get(page + monitorPoint);

        if (measureResult != null) {
            int i = measureResult.measureNames.indexOf(measureName);
            if (i != -1) {
                // Example: for measures ["a", "b"], ending "a" stores its time, but hasMeasuredAll
                // is false because b's end is still 0. Ending "b" afterwards commits both measures
                // and removes the entry.
                measureResult.endTimes[i] = SystemClock.uptimeMillis();
                if (measureResult.hasMeasuredAll()) {
                    utPerfCommit(page, monitorPoint, measureResult);
                    // After removal, further begin and end calls for this key are ignored until it
                    // is registered again.
                    pageMeasureResults.remove(page + monitorPoint);
                }
                if(EnvConfig.isDebug){
                // Runs after any commit and uses the local reference, which still holds the times
                // after removal. Example: begin 1000 and end 1450 log 450.
                JuLog.d(page+"_"+monitorPoint+"_"+measureName,measureResult.endTimes[i] - measureResult.beginTimes[i]);//输出UT性能
                }
            }
        }
    }

    /**
     * UT性能commit
     *
     * @param page
     * @param monitorPoint
     * @param measureResult
     */
    private static void utPerfCommit(String page, String monitorPoint, MeasureResult measureResult) {
        // Builds a log line such as "Home,totalTime:450". For page "JuLuaview" the prefix becomes
        // "Lua-" plus the monitor point, e.g. "Lua-loadTime,totalTime:450".
        StringBuilder builder = new StringBuilder(100);

        if ("JuLuaview".equals(page)) {
            builder.append("Lua-" + monitorPoint);
        } else {
            builder.append(page);
        }

        MeasureValueSet value = MeasureValueSet.create();

        for (int i = 0; i < measureResult.measureNames.size(); i++) {
            String measureName = measureResult.measureNames.get(i);
            long times = measureResult.endTimes[i] - measureResult.beginTimes[i];
            value.setValue(measureName, times);

            builder.append(",").append(measureName).append(":").append(times);
        }

        // Commits under the unchanged page and monitor point with null dimension values. The
        // "Lua-" prefix affects only the log text.
        AppMonitor.Stat.commit(page, monitorPoint, null, value);
        // Logged at error level under tag "JuPerfAutoTest", whether or not the debug flag is set.
        Log.e("JuPerfAutoTest", builder.toString());
    }

    /**
     * Reads the keys "page", "monitorPoint", "errorCode", "errorMsg" and "arg"; absent keys give
     * null. Whether "arg" is present chooses between the two AppMonitor overloads.
     */
    public static void utAlarmFail(Map<String, String> param) {
        String page = param.get("page");
        String accessPoint = param.get("monitorPoint");
        String errorCode = param.get("errorCode");
        String errorMessage = param.get("errorMsg");
        String arg = param.get("arg");
        if (arg == null) {
            AppMonitor.Alarm.commitFail(page, accessPoint, errorCode, errorMessage);
        } else {
            AppMonitor.Alarm.commitFail(page, accessPoint, arg, errorCode, errorMessage);
        }
    }

    /**
     * A null arg selects the two-argument commit, so the arg is not sent at all.
     */
    public static void utAlarmSuccess(String page,String accessPoint, String arg) {
        if(arg == null) {
            AppMonitor.Alarm.commitSuccess(page, accessPoint);
        } else {
            AppMonitor.Alarm.commitSuccess(page, accessPoint,arg);
        }
    }

    public static void commitH5Success(boolean isHideBtn){
        AppMonitor.Alarm.commitSuccess(getH5MonitorPage(isHideBtn), "WebViewDidLoad");
    }

    public static void commitH5Fail(boolean isHideBtn, int errCode,String failUrl) {
        // Sends the failing URL as the arg, the error code converted to a string, and a fixed
        // message.
        AppMonitor.Alarm.commitFail(getH5MonitorPage(isHideBtn), "link_access", failUrl,String.valueOf(errCode), "h5页面请求失败");
    }

    /**
     * true gives "Page_DetailWebView" and false gives "Page_WebView". Success and failure use this
     * same mapping.
     */
    private static String getH5MonitorPage(boolean isHideBtn) {
        return  isHideBtn ? "Page_DetailWebView" : "Page_WebView";
    }

    /**
     * 跟踪访问成功
     *
     * @param page
     * @param accessPoint
     */
    public static void commitSuccess(String page, String accessPoint) {
        AppMonitor.Alarm.commitSuccess(page, accessPoint);
    }

    /**
     * 跟踪访问成功，指自定义的参数
     *
     * @param page
     * @param accessPoint
     * @param arg
     */
    public static void commitSuccess(String page, String accessPoint, String arg) {
        AppMonitor.Alarm.commitSuccess(page, accessPoint, arg);
    }

    /**
     * 跟踪访问错误
     *
     * @param page         页面
     * @param accessPoint
     * @param errorCode
     * @param errorMessage
     */
    public static void commitFail(String page, String accessPoint, String errorCode, String errorMessage) {
        AppMonitor.Alarm.commitFail(page, accessPoint, errorCode, errorMessage);
    }

    /**
     * 跟踪访问错误，指自定义参数
     *
     * @param page         页面
     * @param accessPoint
     * @param arg
     * @param errorCode
     * @param errorMessage
     */
    public static void commitFail(String page, String accessPoint, String arg, String errorCode, String errorMessage) {
        AppMonitor.Alarm.commitFail(page, accessPoint, arg, errorCode, errorMessage);
    }

    /**
     * 按次数计量
     *
     * @param page
     * @param accessPoint
     */
    public static void commitCount(String page, String accessPoint) {
        // Each call adds a fixed count of 1.0.
        AppMonitor.Counter.commit(page, accessPoint, 1.0);
    }

    /**
     * 按次数计量总的上传值
     *
     * @param page
     * @param accessPoint
     * @param value       计量总的上传值
     */
    public static void commitCount(String page, String accessPoint, double value) {
        AppMonitor.Counter.commit(page, accessPoint, value);
    }

    /**
     * 按次数计量,指自定义参数
     * 如果要用这个方法，要传入你自己的用户参数。
     *
     * @param page
     * @param accessPoint
     * @param arg
     */
    public static void commitCount(String page, String accessPoint, String arg) {
        AppMonitor.Counter.commit(page, accessPoint, arg, 1.0);
    }

    /**
     * 按次数计量总的上传值，指自定义参数
     *
     * @param page
     * @param accessPoint
     * @param arg
     */
    public static void commitCount(String page, String accessPoint, String arg, double value) {
        AppMonitor.Counter.commit(page, accessPoint, arg, value);
    }

}
