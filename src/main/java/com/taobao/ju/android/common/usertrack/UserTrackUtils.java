/*
 * Wraps AppMonitor calls for timing page loads and for reporting success, failure and count
 * events. For timing, a register call stores a PerfRecord under the key pageName + monitorName.
 * Begin and end calls then stamp SystemClock.uptimeMillis() into that record's slot for a named
 * measure. The end call that fills the last slot commits every interval as one stat and drops the
 * record. The static perfRecords map is the only shared state, so register must come before begin
 * and end for the same key, or those calls do nothing.
 */
package com.taobao.ju.android.common.usertrack;

import android.os.SystemClock;
import android.util.Log;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.Measure;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.sdk.util.Logger;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserTrackUtils {

    // Begin and end timestamps per measure; a record is committed once every measure has ended.
    private static class PerfRecord{
        /**
         * The list order fixes slot i of both arrays; begin and end map a name to its slot with
         * indexOf, so with duplicate names only the first slot is ever stamped and the record
         * never completes.
         */
        List<String> measureNames;
        long[] beginTimes;
        long[] endTimes;

        public PerfRecord(List<String> measureNames){
            this.measureNames = measureNames;
            beginTimes = new long[measureNames.size()];
            endTimes = new long[measureNames.size()];
        }

        /**
         * A zero end slot counts as not yet ended; begin times are not checked, so a measure that
         * was ended without a begin still counts as complete.
         */
        public boolean isComplete(){
            for (int i = 0; i < endTimes.length; ++i){
                if (endTimes[i] == 0)
                    return false;
            }
            return true;
        }

    }

    /**
     * Keyed by the plain concatenation of pageName and monitorName, so "Home" and "loadTime" give
     * "HomeloadTime"; registering the same key again replaces the record and any timestamps it
     * held.
     */
    private static Map<String, PerfRecord> perfRecords = new HashMap<>();

    // The measure set is registered only when the launch measurement ends.
    public static void utPerfRegisterAndBeginForLaunch(String pageName){
        // Only the local record is created here, so begin works right away, while AppMonitor
        // learns the set at end time with a 60 000 ms upper range instead of the 30 000 ms used by
        // utPerfRegister.
        perfRecords.put(pageName + "loadTime", new PerfRecord(Arrays.asList("totalTime")));
        utPerfBegin(pageName, "loadTime", "totalTime");
    }

    public static void utPerfEndForLaunch(String pageName){
        MeasureSet measureSet = MeasureSet.create();
        Measure measure = new Measure("totalTime");
        measure.setRange(0.0, 60 * 1000.0);
        measureSet.addMeasure(measure);

        AppMonitor.register(pageName, "loadTime", measureSet);
        // Registration comes first so the set exists before the commit that this end triggers,
        // since totalTime is the record's only measure.
        utPerfEnd(pageName, "loadTime", "totalTime");
    }

    public static void utPerfRegisterAndBegin(String pageName){
        utPerfRegister(pageName, "loadTime", Arrays.asList("totalTime"));
        utPerfBegin(pageName, "loadTime", "totalTime");
    }

    public static void utPerfEnd(String pageName){
        utPerfEnd(pageName, "loadTime", "totalTime");
    }

    public static void utPerfRegister(String pageName, String[] measureNames){
        utPerfRegister(pageName, "loadTime", measureNames);
    }

    public static void utPerfBegin(String pageName, String measureName){
        utPerfBegin(pageName, "loadTime", measureName);
    }

    public static void utPerfEnd(String pageName, String measureName){
        utPerfEnd(pageName, "loadTime", measureName);
    }

    public static void utPerfRegister(String pageName, String monitorName, String[] measureNames){
        // A null array registers nothing, so later begin and end calls for this key are ignored.
        if (measureNames != null){
            utPerfRegister(pageName, monitorName, Arrays.asList(measureNames));
        }
    }

    public static void utPerfRegister(String pageName, String monitorName, List<String> measureNames){
        if (measureNames != null){
            MeasureSet ms = MeasureSet.create();
            for (String name : measureNames){
                Measure measure = new Measure(name);
                measure.setRange(0.0, 30 * 1000.0);
                ms.addMeasure(measure);
            }

            AppMonitor.register(pageName, monitorName, ms);
            // The record keeps the caller's list as given, so slot order follows the caller's
            // order.
            perfRecords.put(pageName + monitorName, new PerfRecord(measureNames));
        }
    }

    public static void utPerfBegin(String pageName, String monitorName, String measureName){
        PerfRecord pr = perfRecords.get(pageName + monitorName);
        if (pr != null){
            // An unknown page, monitor or measure is ignored; calling begin twice keeps only the
            // later time.
            int index = pr.measureNames.indexOf(measureName);
            if (index != -1){
                pr.beginTimes[index] = SystemClock.uptimeMillis();
            }
        }
    }

    public static void utPerfEnd(String pageName, String monitorName, String measureName){
        PerfRecord pr = perfRecords.get(pageName + monitorName);
        if (pr != null){
            int index = pr.measureNames.indexOf(measureName);
            if (index != -1){
                pr.endTimes[index] = SystemClock.uptimeMillis();
                // Once the last slot is filled the record is committed and removed, so a further
                // end for this key does nothing until it is registered again.
                if (pr.isComplete()){
                    commitPerfRecord(pageName, monitorName, pr);
                    perfRecords.remove(pageName + monitorName);
                }

                // The debug log runs even before the record completes and reads the local pr,
                // which stays usable after removal; if begin was never called the begin slot is 0
                // and the logged value is the whole uptime.
                if (EnvConfig.isDebug)
                    Logger.d(pageName + "_" + monitorName + "_" + measureName, pr.endTimes[index] - pr.beginTimes[index]);
            }
        }
    }

    private static void commitPerfRecord(String pageName, String monitorName, PerfRecord pr){
        StringBuilder sb = new StringBuilder(100);
        // Only the log label changes for "JuLuaview"; the commit below still uses pageName.
        if ("JuLuaview".equals(pageName))
            sb.append("Lua-" + monitorName);
        else
            sb.append(pageName);
        MeasureValueSet value = MeasureValueSet.create();
        for (int i = 0; i < pr.measureNames.size(); ++i) {
            String measureName = pr.measureNames.get(i);
            // Example: begin at 1000 and end at 1450 give 450, which the log line shows as
            // "Home,totalTime:450".
            long intervalTime = pr.endTimes[i] - pr.beginTimes[i];
            value.setValue(measureName, intervalTime);
            sb.append(",").append(measureName).append(":").append(intervalTime);
        }

        AppMonitor.Stat.commit(pageName, monitorName, null, value);
        Log.e("JuPerfAutoTest", sb.toString());
    }

    public static void utAlarmSuccess(String page, String eventId, String arg) {
        if (arg == null) {
            AppMonitor.Alarm.commitSuccess(page, eventId);
        } else {
            AppMonitor.Alarm.commitSuccess(page, eventId, arg);
        }
    }
    public static void utAlarmFail(Map<String, String> args) {
        String page = args.get("page");
        String eventId = args.get("monitorPoint");
        String errorcode = args.get("errorCode");
        String errorMessage = args.get("errorMsg");
        String arg = args.get("arg");
        // A missing "arg" key selects the overload without it; any other missing key is passed on
        // as null.
        if (arg == null) {
            AppMonitor.Alarm.commitFail(page, eventId, errorcode, errorMessage);
        } else {
            AppMonitor.Alarm.commitFail(page, eventId, arg, errorcode, errorMessage);
        }
    }

    public static void commitH5Success(boolean isWebviewDetail) {
        AppMonitor.Alarm.commitSuccess(getPageName(isWebviewDetail), "WebViewDidLoad");
    }

    public static void commitH5Fail(boolean isWebviewDetail, int errorCode, String errorMessage) {
        // The error message goes in the arg position, the numeric code becomes the error code
        // string, and a fixed text serves as the error message.
        AppMonitor.Alarm.commitFail(getPageName(isWebviewDetail), "link_access", errorMessage, String.valueOf(errorCode), "h5页面请求失败");
    }

    private static String getPageName(boolean isWebviewDetail) {
        return isWebviewDetail ? "Page_DetailWebView" : "Page_WebView";
    }

    public static void commitSuccess(String pageName, String monitorName){
        AppMonitor.Alarm.commitSuccess(pageName, monitorName);
    }

    public static void commitSuccess(String pageName, String monitorName, String arg){
        AppMonitor.Alarm.commitSuccess(pageName, monitorName, arg);
    }

    public static void commitFail(String pageName, String monitorName, String errorCode, String errorMessage) {
        AppMonitor.Alarm.commitFail(pageName, monitorName, errorCode, errorMessage);
    }

    public static void commitFail(String pageName, String monitorName, String arg, String errorCode, String errorMessage) {
        AppMonitor.Alarm.commitFail(pageName, monitorName, arg, errorCode, errorMessage);
    }

    public static void commitCount(String pageName, String monitorName) {
        // Without an explicit value, each counter call adds 1.0.
        AppMonitor.Counter.commit(pageName, monitorName, 1.0);
    }

    public static void commitCount(String pageName, String monitorName, double value) {
        AppMonitor.Counter.commit(pageName, monitorName, value);
    }

    public static void commitCount(String pageName, String monitorName, String arg) {
        AppMonitor.Counter.commit(pageName, monitorName, arg, 1.0);
    }

    public static void commitCount(String pageName, String monitorName, String arg, double value) {
        AppMonitor.Counter.commit(pageName, monitorName, arg, value);
    }
}
