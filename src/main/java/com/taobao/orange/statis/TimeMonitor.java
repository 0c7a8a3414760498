/*
 * Reports, at most once per instance, how many seconds passed between a config's creation time and
 * the moment commit runs, to AppMonitor under the "OrangeConfig" module. register declares the two
 * points: an index point with one effective_time measure, and a config point that also carries a
 * config_name dimension. When reporting a config file, set config_name before commit, since the
 * non-index path reads it as the dimension value.
 */
package com.taobao.orange.statis;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.Measure;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;
import com.taobao.orange.util.OLog;
import com.taobao.verify.Verifier;

/**
 * 配置生效耗时 线上统计
 */
public class TimeMonitor {
    public static final String APP_MONITOR_POINT_INDEX_TIME = "index_effective_time";
    public static final String APP_MONITOR_POINT_CONFIG_TIME = "config_effective_time";
    private boolean committed = false;
    public String config_name = "";
    public long effective_time = 0;

    public TimeMonitor() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * 初始化上报项
     */
    public static void register() {
        // index
        MeasureSet measureSet = MeasureSet.create();
        // The upper bound is 30*24*60*60 = 2592000 seconds, thirty days, in the same unit as the
        // effective_time that commit sends.
        measureSet.addMeasure(new Measure("effective_time", Double.valueOf(0), Double.valueOf(0), Double.valueOf(30 * 24 * 60 * 60))); // 30天
        AppMonitor.register("OrangeConfig", APP_MONITOR_POINT_INDEX_TIME, measureSet, null, true);
        // config
        DimensionSet configDimension = DimensionSet.create();
        configDimension.addDimension("config_name");
        measureSet = MeasureSet.create();
        measureSet.addMeasure(new Measure("effective_time", Double.valueOf(0), Double.valueOf(0), Double.valueOf(30 * 24 * 60 * 60))); // 30天
        AppMonitor.register("OrangeConfig", APP_MONITOR_POINT_CONFIG_TIME, measureSet, configDimension, true);
    }

    /**
     * 上报配置生效耗时 只统计一次
     *
     * @param createTime 创建时间 1970年1月1日距离现在的毫秒数
     */
    public void commit(boolean isIndex, long createTime) {
        // Once committed is set, later calls do nothing.
        if (!committed) {
            // A non-positive createTime returns before committed is set, so a later call with a
            // valid time can still report.
            if (createTime <= 0) {
                OLog.e("TimeMonitor", "commit fail createTime is 0");
                return;
            }
            // Set before the try, so a report that throws is not retried on the next call.
            committed = true;
            try {
                // Integer division truncates to whole seconds: a createTime 2500 ms before now
                // gives 2.
                effective_time = (System.currentTimeMillis() - createTime) / 1000;
                MeasureValueSet measureValueSet = MeasureValueSet.create();
                measureValueSet.setValue("effective_time", effective_time);
                if (isIndex) { // 索引
                    AppMonitor.Stat.commit("OrangeConfig", APP_MONITOR_POINT_INDEX_TIME, null, measureValueSet);
                } else { // 配置文件
                    DimensionValueSet dimValueSet = DimensionValueSet.create();
                    dimValueSet.setValue("config_name", config_name);
                    AppMonitor.Stat.commit("OrangeConfig", APP_MONITOR_POINT_CONFIG_TIME, dimValueSet, measureValueSet);
                }
                OLog.d("TimeMonitor", "commit", "isIndex", isIndex, "effective_time", effective_time, "config_name", config_name);
            } catch (Throwable e) {
                // Any error from the monitoring calls is logged and swallowed, so commit never
                // throws.
                OLog.e("TimeMonitor", "commit", e);
            }
        }
    }
}
