/*
 * Reports update stage results to AppMonitor under the "update" module. The static initializer
 * runs once on class load, before any stat call can commit, and registers two monitor points,
 * apefficiency and ddefficiency, with the same eight dimensions and a single elapsed_time measure.
 * stat maps an UpdateAlarmData onto those dimensions and commits it to the point named by its
 * first argument.
 */
package com.taobao.update.monitor;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;
import com.taobao.update.utils.UpdateUtils;

public class UpdateStatMonitor {


    static {
        // 获取性能指标信息DO的引用
        DimensionSet dimensionSet = DimensionSet.create()
                .addDimension("fromVersion")
                .addDimension("toVersion")
                .addDimension("stage")
                .addDimension("success")
                .addDimension("error_code")
                .addDimension("error_msg")
                .addDimension("url")
                .addDimension("disk_size");
        // elapsed_time is the only measure; every other field is sent as a dimension.
        MeasureSet measureSet = MeasureSet.create()
                .addMeasure("elapsed_time");
        AppMonitor.register("update", "apefficiency", measureSet, dimensionSet);
        AppMonitor.register("update", "ddefficiency", measureSet, dimensionSet);
    }
    public static void stat(String dimension_val,UpdateAlarmData data){
        // A null data object commits nothing.
        if(data!=null){
            AppMonitor.Stat.commit("update", dimension_val,
                    DimensionValueSet.create()
                            .setValue("fromVersion", UpdateUtils.getVersionName())
                            .setValue("toVersion", data.toVersion)
                            .setValue("stage",data.arg)
                            .setValue("success", data.success?"true":"false")
                            .setValue("error_code", data.errorCode)
                            .setValue("error_msg", data.errorMsg)
                            .setValue("url", data.url)
                            .setValue("disk_size",data.disk_size),
                    MeasureValueSet.create()
                            .setValue("elapsed_time", data.elapsed_time)
            );
        }
    }
}
