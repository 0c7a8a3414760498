/*
 * Times named stages of a page and reports them to AppMonitor, along with success and failure
 * alarms. A page and monitor point are first registered with a list of measure names, which
 * creates a cache entry keyed by page plus point. Start and end marks then record uptime
 * timestamps for each name. When every name has an end mark, the durations are committed together
 * and the entry is dropped. The other static methods forward events straight to AppMonitor alarms
 * and keep no state.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.Measure;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;
import com.taobao.ju.android.common.config.EnvConfig;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeasureReporter {


    /**
     * Keyed by the plain concatenation page + point. Registering the same pair again replaces the
     * entry and discards any marks already made.
     */
    private static Map<String, MeasureResult> measureCache = new HashMap<String, MeasureResult>();

    /**
     * startTimes and endTimes line up with names by index. An end time of 0 means that name has
     * not ended yet.
     */
    static class MeasureResult {
        List<String> names;
        long[] startTimes;
        long[] endTimes;

        public MeasureResult(List<String> names) {
            this.names = names;
            startTimes = new long[names.size()];
            endTimes = new long[names.size()];
        }

        /**
         * Complete once no end time is 0, so an empty name list is complete at once.
         */
        public boolean isComplete() {
            boolean complete = true;
            for (int i = 0; i < endTimes.length; i++) {
                if (endTimes[i] == 0) {
                    complete = false;
                    break;
                }
            }

            return complete;
        }

    }

    /**
     * Registers a single "totalTime" measure under point "loadTime" and starts it at once. endLoad
     * ends it, which completes and commits the entry.
     */
    public static void startLoad(String page) {
        registerMeasures(page, "loadTime", Arrays.asList("totalTime"));
        markMeasureStart(page, "loadTime", "totalTime");
    }

    public static void endLoad(String page) {
        markMeasureEnd(page, "loadTime", "totalTime");
    }

    /**
     * Registers the names under "loadTime" but starts none of them, so each must then be started
     * and ended with startMeasure and endMeasure. startLoad uses the same point, so calling one
     * after the other for the same page replaces the earlier entry.
     */
    public static void startMeasures(String page, String[] names) {
        startMeasuresAt(page, "loadTime", names);
    }

    public static void startMeasure(String page, String name) {
        markMeasureStart(page, "loadTime", name);
    }

    public static void endMeasure(String page, String name) {
        markMeasureEnd(page, "loadTime", name);
    }

    public static void startMeasuresAt(String page, String point, String[] names) {
        if (names != null) {
            List<String> measures = Arrays.asList(names);
            registerMeasures(page, point, measures);
        }
    }

    /**
     * Every measure gets a range of 0 to 30000 ms. Duplicate names in the list share the first
     * index, because marks look names up with indexOf.
     */
    public static void registerMeasures(String page, String point, List<String> names) {
        if (names != null) {
            MeasureSet measureSet = MeasureSet.create();
            for (String name : names) {
                Measure measure = new Measure(name);
                measure.setRange(0.0, 30 * 1000.0);
                measureSet.addMeasure(measure);
            }
            AppMonitor.register(page, point, measureSet);
            measureCache.put(page + point, new MeasureResult(names));
        }
    }

    /**
     * Ignored when the page and point were never registered, were already committed, or do not
     * list this name. Marking a start again overwrites the earlier time.
     */
    public static void markMeasureStart(String page, String point, String name) {
        MeasureResult measure = measureCache.get(page + point);
        if (measure != null) {
            int nameIndex = measure.names.indexOf(name);
            if (nameIndex != -1) {
                measure.startTimes[nameIndex] = SystemClock.uptimeMillis();
            }
        }
    }

    public static void markMeasureEnd(String page, String point, String name) {
        MeasureResult measure = measureCache.get(page + point);
        if (measure != null) {
            int nameIndex = measure.names.indexOf(name);
            if (nameIndex != -1) {
                measure.endTimes[nameIndex] = SystemClock.uptimeMillis();
                // The commit happens on the mark that sets the last missing end time. Example:
                // names [a, b], a started at 1000 and ended at 1500, b started at 1200. Ending b
                // at 2000 commits a=500 and b=800 and removes the entry, so later marks for this
                // pair are ignored until it is registered again.
                if (measure.isComplete()) {
                    commitMeasures(page, point, measure);
                    measureCache.remove(page + point);
                }

                // Logs only the duration just ended. It uses the local measure object, which stays
                // usable after the cache entry is removed.
                if (EnvConfig.isDebug) {
                    LogUtil3.logDebug(page + "_" + point + "_" + name, measure.endTimes[nameIndex] - measure.startTimes[nameIndex]);
                }
            }
        }
    }

    private static void commitMeasures(String page, String point, MeasureResult measure) {
        StringBuilder sb = new StringBuilder(100);
        if ("JuLuaview".equals(page)) {
            sb.append("Lua-" + point);
        } else {
            sb.append(page);
        }
        MeasureValueSet measureValues = MeasureValueSet.create();
        String name;
        for (int i = 0; i < measure.names.size(); i++) {
            name = measure.names.get(i);
            // Each name's value is its end mark minus its start mark, in uptime milliseconds.
            long time = measure.endTimes[i] - measure.startTimes[i];
            measureValues.setValue(name, time);
            sb.append(",").append(name).append(":").append(time);
        }
        AppMonitor.Stat.commit(page, point, null, measureValues);

        sb.toString();
    }

    /**
     * A null acturePage selects the overload without the extra argument, so null is never passed
     * through.
     */
    public static void recordEvent(String page, String monitorPoint, String acturePage) {
        if (acturePage == null) {
            AppMonitor.Alarm.commitSuccess(page, monitorPoint);
        } else {
            AppMonitor.Alarm.commitSuccess(page, monitorPoint, acturePage);
        }
    }

    /**
     * Reads the fields from the fixed keys "page", "monitorPoint", "errorCode", "errorMsg" and
     * "arg". errData must be non-null, and a missing "arg" selects the commitFail overload without
     * it.
     */
    public static void recordFailure(Map<String, String> errData) {

        String page = errData.get("page");
        String point = errData.get("monitorPoint");
        String errorCode = errData.get("errorCode");
        String errorMsg = errData.get("errorMsg");
        String acturePage = errData.get("arg");
        if (acturePage == null) {
            AppMonitor.Alarm.commitFail(page, point, errorCode, errorMsg);
        } else {
            AppMonitor.Alarm.commitFail(page, point, acturePage, errorCode, errorMsg);
        }

    }

    public static void recordWebViewLoaded(boolean isDeatil) {
        String page = pageNameFor(isDeatil);
        AppMonitor.Alarm.commitSuccess(page, "WebViewDidLoad");
    }

    public static void recordLinkFailure(boolean isDetail, int errorCode, String linkUrl) {
        String page = pageNameFor(isDetail);
        // The link URL is sent as the alarm argument, and the numeric code is sent as its decimal
        // string, so 404 becomes "404".
        AppMonitor.Alarm.commitFail(page, "link_access", linkUrl, String.valueOf(errorCode), "h5页面请求失败");

    }

    /**
     * true picks the detail web view page name, and false picks the plain web view one.
     */
    private static String pageNameFor(boolean isDetail) {
        String page;
        if (isDetail) {
            page = "Page_DetailWebView";
        } else {
            page = "Page_WebView";
        }
        return page;
    }

    /**
     * These four forward unchanged to AppMonitor alarms. Unlike recordEvent, the Arg variants pass
     * their argument even when it is null.
     */
    public static void recordPoint(String page, String monitorPoint) {
        AppMonitor.Alarm.commitSuccess(page, monitorPoint);
    }

    public static void recordPointArg(String page, String monitorPoint, String actualPage) {
        AppMonitor.Alarm.commitSuccess(page, monitorPoint, actualPage);
    }

    public static void recordError(String page, String monitorPoint, String errorCode, String errorMsg) {
        AppMonitor.Alarm.commitFail(page, monitorPoint, errorCode, errorMsg);
    }

    public static void recordErrorWithArg(String page, String monitorPoint, String arg, String errorCode, String errorMsg) {
        AppMonitor.Alarm.commitFail(page, monitorPoint, arg, errorCode, errorMsg);
    }


}
