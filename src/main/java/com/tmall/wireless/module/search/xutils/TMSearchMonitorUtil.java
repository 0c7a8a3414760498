/*
 * Times named spans of code and reports them to AppMonitor, and also wraps its Stat, Alarm and
 * Counter calls thinly. pushStat stamps a start time on a SpanTracker kept in a static three-level
 * map keyed by module, monitor point and measure name. popStat stamps the end time on that same
 * tracker. commitStat turns every tracker under one module and point into a MeasureValueSet entry,
 * commits it, and returns the trackers to a pool. Calls must come in that order for each measure,
 * on shared static state with no locking; initSearch registers the search page measures ahead of
 * their commits.
 */
package com.tmall.wireless.module.search.xutils;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.Measure;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

public class TMSearchMonitorUtil {

    /**
     * Names of registrations already done; because it is static, only the first initSearch call in
     * the process registers anything.
     */
    private final static Set<String> mInitedSet = new HashSet<>();

    /**
     * Maps module to monitor point to measure name to the tracker holding that measure's begin and
     * end times.
     */
    private static Map<String, HashMap<String, HashMap<String, SpanTracker>>> statInfo = new HashMap<>();

    public static void initSearch() {
        if (!mInitedSet.contains("initSearch")) {
            mInitedSet.add("initSearch");

            AppMonitor.register(
                    "Page_Search",
                    "StartPage",
                    MeasureSet.create().addMeasure("LoadTime"));

            // The second argument to each Measure is its default: Load, RequestTime, sNetworkRtt
            // and sParseItem use -1.0, the rest 0.0, and the point is registered with an empty
            // DimensionSet.
            AppMonitor.register(
                    "Page_Search",
                    "ItemList",
                    MeasureSet.create()
                            .addMeasure(new Measure("Load", -1.0))
                            .addMeasure(new Measure("RequestTime", -1.0))
                            .addMeasure(new Measure("sNetQueueWait", 0.0))
                            .addMeasure(new Measure("sNetworkRtt", -1.0))
                            .addMeasure(new Measure("sParseJSON", 0.0))
                            .addMeasure(new Measure("sParseItem", -1.0))
                            .addMeasure(new Measure("sUpdateView", 0.0)),
                    DimensionSet.create());
        }
    }

    /**
     * 该方法必须在测量的代码片段开始前调用
     *
     * @param Module      性能分析的模块坐标
     * @param monitorPoint 测量点名称
     * @param measureName  测量项名称
     */
    public static void pushStat(String Module, String monitorPoint, String measureName) {
        HashMap<String, HashMap<String, SpanTracker>> point = statInfo.get(Module);
        if (point == null) {
            point = new HashMap<>();
            statInfo.put(Module, point);
        }

        HashMap<String, SpanTracker> measure = point.get(monitorPoint);
        if (measure == null) {
            measure = new HashMap<>();
            point.put(monitorPoint, measure);
        }

        // An existing tracker is reused, so a second pushStat before commit only moves begin
        // forward and keeps any earlier end time.
        SpanTracker tracker = measure.get(measureName);
        if (tracker == null) {
            tracker = SpanTracker.obtain();
            measure.put(measureName, tracker);
        }

        // Wall-clock milliseconds; value() later gives end minus begin, for example begin 1000 and
        // end 1250 give 250.
        tracker.begin = System.currentTimeMillis();
    }

    /**
     * 该方法必须在测量的代码片段结束后调用
     *
     * @param Module      性能分析的模块坐标
     * @param monitorPoint 测量点名称
     * @param measureName  测量项名称
     */
    public static void popStat(String Module, String monitorPoint, String measureName) {
        HashMap<String, HashMap<String, SpanTracker>> point = statInfo.get(Module);
        // A popStat with no earlier pushStat for the same three keys finds no tracker and changes
        // nothing.
        if (point != null) {
            HashMap<String, SpanTracker> measure = point.get(monitorPoint);
            if (measure != null) {
                SpanTracker tracker = measure.get(measureName);
                if (tracker != null) {
                    tracker.end = System.currentTimeMillis();
                }
            }
        }
    }

    public static void commitStat(String Module, String monitorPoint) {
        HashMap<String, HashMap<String, SpanTracker>> point = statInfo.get(Module);
        if (point != null) {
            HashMap<String, SpanTracker> measure = point.get(monitorPoint);
            if (measure != null) {
                String mName;
                SpanTracker tracker;
                MeasureValueSet vSet = MeasureValueSet.create();
                // Every measure pushed under this point is sent; one whose popStat never ran still
                // has end -2, so its value is -2 minus the begin time, a large negative number.
                for (Iterator<String> it = measure.keySet().iterator(); it.hasNext(); ) {
                    mName = it.next();
                    tracker = measure.get(mName);
                    vSet.setValue(mName, tracker.value());
                    // recycle resets the times and puts the tracker in the shared pool, and the
                    // clear below removes the map entries, so the next pushStat starts from a
                    // reset tracker.
                    tracker.recycle();
                }
                measure.clear();

                // Dimensions go as null; if the point's map exists but is empty, for example on a
                // second commit with no new pushStat, an empty value set is still committed.
                AppMonitor.Stat.commit(Module, monitorPoint, null, vSet);
            }
        }
    }

    public static void beginStat(String Module, String monitorPoint, String measureName) {
        AppMonitor.Stat.begin(Module, monitorPoint, measureName);
    }
    public static void endStat(String Module, String monitorPoint, String measureName) {
        AppMonitor.Stat.end(Module, monitorPoint, measureName);
    }

    public static void commitStat0d1v(String Module, String monitorPoint, double value) {
        AppMonitor.Stat.commit(Module, monitorPoint, value);
    }

    public static void commitStatNd1V(String Module, String monitorPoint, DimensionValueSet dimensionValues, double value) {
        AppMonitor.Stat.commit(Module, monitorPoint, dimensionValues, value);
    }
    public static void commitStatNdNv(String Module, String monitorPoint, DimensionValueSet dimensionValues, MeasureValueSet measureValues) {
        AppMonitor.Stat.commit(Module, monitorPoint, dimensionValues, measureValues);
    }

    public static void commitAlarmSuccessful(String Module, String monitorPoint) {
        AppMonitor.Alarm.commitSuccess(Module, monitorPoint);
    }
    public static void commitAlarmFailed(String Module, String monitorPoint) {
        // Sends empty strings as the error code and message.
        AppMonitor.Alarm.commitFail(Module, monitorPoint, "", "");
    }
    public static void commitAlarmFailed(String Module, String monitorPoint, String errorCode, String errorMsg) {
        AppMonitor.Alarm.commitFail(Module, monitorPoint, errorCode, errorMsg);
    }
    public static void commitAlarmFailed(String Module, String monitorPoint, String arg, String errorCode, String errorMsg) {
        AppMonitor.Alarm.commitFail(Module, monitorPoint, arg, errorCode, errorMsg);
    }

    public static void commitCount(String Module, String monitorPoint, double value) {
        AppMonitor.Counter.commit(Module, monitorPoint, value);
    }
    public static void commitCount(String Module, String monitorPoint, String arg, double value) {
        AppMonitor.Counter.commit(Module, monitorPoint, arg, value);
    }

    /**
     * Holds one span's start and end times in milliseconds; -1 and -2 mark times not yet set, so a
     * fresh tracker's value() is -1.
     */
    private static class SpanTracker {
        /**
         * Static free list shared by all trackers; it is filled by recycle and drained by obtain.
         */
        private static Stack<SpanTracker> stack = new Stack<>();
        public long begin = -1, end = -2;
        public long value() {
            return end - begin;
        }

        protected void recycle() {
            begin = -1;
            end = -2;
            stack.push(this);
        }

        /**
         * Takes a recycled tracker when the pool has one, otherwise allocates a new one.
         */
        public static SpanTracker obtain() {
            return stack.size() > 0 ? stack.pop() : new SpanTracker();
        }
    }
}
