/*
 * Wraps AppMonitor stat, alarm and counter calls and adds a local timer kept in a static map from
 * page to module to point. The intended order is pushStat to stamp a point's start time, popStat
 * to stamp its end time, and then commitStat. commitStat sends every point of that page and module
 * as a measure whose value is end minus start in milliseconds, returns the entries to a pool and
 * clears that module's points. beginStat and endStat use AppMonitor's own timing and do not touch
 * the local map.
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
import java.util.Map;
import java.util.Set;
import java.util.Stack;

public class SearchStats {
    /**
     * Records which one-time registrations have already run in this process.
     */
    private static final Set<String> initializedKeys = new HashSet<String>();
    /**
     * After a commit only the point maps are emptied. Page and module maps stay in place for
     * reuse.
     */
    private static Map<String, HashMap<String, HashMap<String, TimingEntry>>> statMap = new HashMap<String, HashMap<String, HashMap<String, TimingEntry>>>();

    /**
     * Registers the StartPage and ItemList measures the first time it is called. Later calls
     * return without registering again.
     */
    public static void initSearch() {
        if (!initializedKeys.contains("initSearch")) {
            initializedKeys.add("initSearch");
            AppMonitor.register("Page_Search", "StartPage", MeasureSet.create().addMeasure("LoadTime"));
            AppMonitor.register("Page_Search",
                "ItemList",
                MeasureSet.create().addMeasure(new Measure("Load", (double) -1)).addMeasure(new Measure("RequestTime", (double) -1))
                    .addMeasure(new Measure("sNetQueueWait", (double) 0)).addMeasure(new Measure("sNetworkRtt", (double) -1))
                    .addMeasure(new Measure("sParseJSON", (double) 0)).addMeasure(new Measure("sParseItem", (double) -1))
                    .addMeasure(new Measure("sUpdateView", (double) 0)), DimensionSet.create());
        }
    }

    public static void pushStat(String page, String module, String point) {
        HashMap<String, HashMap<String, TimingEntry>> methodMap = statMap.get(page);

        if (methodMap == null) {
            methodMap = new HashMap<String, HashMap<String, TimingEntry>>();
            statMap.put(page, methodMap);
        }

        HashMap<String, TimingEntry> pointMap = methodMap.get(module);
        if (pointMap == null) {
            pointMap = new HashMap<String, TimingEntry>();
            methodMap.put(module, pointMap);
        }

        TimingEntry timingEntry = pointMap.get(point);
        if (timingEntry == null) {
            // Takes a pooled entry when one is available, so entries released by commitStat are
            // reused.
            timingEntry = TimingEntry.obtain();
            pointMap.put(point, timingEntry);
        }

        // Pushing the same point again only overwrites its start time, and any end time already
        // recorded is kept.
        timingEntry.startTime = System.currentTimeMillis();
    }

    public static void popStat(String page, String module, String point) {
        HashMap<String, HashMap<String, TimingEntry>> methodMap = statMap.get(page);
        // Popping a point that was never pushed does nothing, so its end time is never recorded.
        if (methodMap == null) {
            return;
        }

        HashMap<String, TimingEntry> pointMap = methodMap.get(module);
        if (pointMap == null) {
            return;
        }

        TimingEntry timingEntry = pointMap.get(point);
        if (timingEntry == null) {
            return;
        }

        timingEntry.endTime = System.currentTimeMillis();
    }

    public static void commitStat(String page, String module) {
        HashMap<String, HashMap<String, TimingEntry>> methodMap = statMap.get(page);
        if (methodMap == null) {
            return;
        }

        HashMap<String, TimingEntry> pointMap = methodMap.get(module);
        if (pointMap == null) {
            return;
        }

        MeasureValueSet measureValueSet = MeasureValueSet.create();
        for (String key : pointMap.keySet()) {
            TimingEntry val = pointMap.get(key);
            // For example, start 1000 and end 1250 give 250. A point that was pushed but not
            // popped reports -2 minus its start time, which is a large negative value.
            measureValueSet.setValue(key, val.getElapsed());
            // reset puts the entry back in the pool, so it must not be used after this loop. The
            // map is cleared right afterwards so it holds no pooled entries.
            val.reset();
        }
        pointMap.clear();

        // The commit is sent with no dimension values.
        AppMonitor.Stat.commit(page, module, null, measureValueSet);
    }

    public static void beginStat(String page, String module, String point) {
        AppMonitor.Stat.begin(page, module, point);
    }

    public static void endStat(String page, String module, String point) {
        AppMonitor.Stat.end(page, module, point);
    }

    public static void commitStat0d1v(String page, String module, double value) {
        AppMonitor.Stat.commit(page, module, value);
    }

    public static void commitStatNd1V(String page, String module, DimensionValueSet dimensionValueSet, double value) {
        AppMonitor.Stat.commit(page, module, dimensionValueSet, value);
    }

    public static void commitStatNdNv(String page, String subType, DimensionValueSet dimensionValueSet, MeasureValueSet measureValueSet) {
        AppMonitor.Stat.commit(page, subType, dimensionValueSet, measureValueSet);
    }

    public static void commitAlarmSuccessful(String modult, String monitor) {
        AppMonitor.Alarm.commitSuccess(modult, monitor);
    }

    public static void commitAlarmFailed(String modult, String monitor) {
        // Reports the failure with an empty error code and message.
        AppMonitor.Alarm.commitFail(modult, monitor, "", "");
    }

    public static void commitAlarmFailed(String modult, String monitor, String errorCode, String errorMsg) {
        AppMonitor.Alarm.commitFail(modult, monitor, errorCode, errorMsg);
    }

    public static void commitAlarmFailed(String modult, String monitor, String errorCode, String errorMsg, String args) {
        AppMonitor.Alarm.commitFail(modult, monitor, errorCode, errorMsg, args);
    }

    public static void commitCount(String module, String monitorPoint, double value) {
        AppMonitor.Counter.commit(module, monitorPoint, value);
    }

    public static void commitCount(String module, String monitorPoint, String dimension, double value) {
        AppMonitor.Counter.commit(module, monitorPoint, dimension, value);
    }

    /**
     * Fresh and reset entries hold start -1 and end -2, so an untouched entry reports an elapsed
     * time of -1.
     */
    private static class TimingEntry {
        public long startTime;
        public long endTime;

        public TimingEntry() {
            startTime = -1;
            endTime = -2;
        }

        public long getElapsed() {
            return endTime - startTime;
        }

        protected void reset() {
            startTime = -1;
            endTime = -2;
            pool.push(this);
        }

        /**
         * The pool is static and shared by every page and module. It only grows through reset.
         */
        private static Stack<TimingEntry> pool = new Stack<SearchStats.TimingEntry>();

        public static TimingEntry obtain() {
            return pool.size() > 0 ? pool.pop() : new TimingEntry();
        }
    }
}
