/*
 * Sends TMDPerformance timing stats and alarm results through the com.alibaba.mtl.appmonitor
 * classes. initAppMonitor does its setup only once, guarded by a static flag, and both stat
 * methods call it before committing, so the create, update and pageLoad points have their
 * dimension and measure names passed to a.register before any commit. Null strings become empty
 * strings before they are passed on, and a null module or monitor point skips the call where it is
 * checked.
 */
package com.taobao.android.order.kit.monitor;

import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

public class AppMonitorReporter {

    /**
     * Set before the setup calls, so a second initAppMonitor returns at once; nothing in this
     * class resets it.
     */
    private static boolean registered = false;

    public static void initAppMonitor() {
        if (!registered) {
            registered = true;
            //tag用来区分经典恐龙模板和动态恐龙模板
            DimensionSet dimensionSet = DimensionSet.create();
            dimensionSet.addDimension("tag");//经典恐龙模板/动态恐龙模板
            dimensionSet.addDimension("templateName");//当前渲染的模板名
            dimensionSet.addDimension("templateVersion");
            dimensionSet.addDimension("pageName");//当前页面
            MeasureSet measureSet = MeasureSet.create();
            measureSet.addMeasure("time");//处理时间
            // The create and update points share one dimension set and one measure set, so a
            // commit to either uses the tag, templateName, templateVersion, pageName and time
            // names filled in statCommit.
            com.alibaba.mtl.appmonitor.a.register("TMDPerformance", "create", measureSet, dimensionSet);
            com.alibaba.mtl.appmonitor.a.register("TMDPerformance", "update", measureSet, dimensionSet);

            //页面cell加载以及总耗时
            DimensionSet dimensionSet2 = DimensionSet.create();
            // pageLoad has one isDynamicOpen dimension and two measures, matching the names
            // pageLoadStatCommit fills.
            dimensionSet2.addDimension("isDynamicOpen");
            MeasureSet measureSet2 = MeasureSet.create();
            measureSet2.addMeasure("cellsTime");
            measureSet2.addMeasure("totalTime");
            com.alibaba.mtl.appmonitor.a.register("TMDPerformance", "pageLoad", measureSet2, dimensionSet2);
        }
    }

    public static void alarmCommitSuccess(String module, String monitorPoint, String message) {
        if (module != null && monitorPoint != null) {
            // The alarm methods do not call initAppMonitor; a null message, and in alarmCommitFail
            // a null error code or error message, is sent as an empty string.
            com.alibaba.mtl.appmonitor.a.a_2.commitSuccess(module, monitorPoint, message == null ? "" : message);
        }
    }

    public static void alarmCommitFail(String module, String monitorPoint, String errorCode, String errorMsg, String message) {
        if (module != null && monitorPoint != null) {
            com.alibaba.mtl.appmonitor.a.a_2.commitFail(module, monitorPoint, errorCode == null ? "" : errorCode, errorMsg == null ? "" : errorMsg, message == null ? "" : message);
        }
    }

    public static void statCommit(String monitorPoint,
                                  String tag,
                                  String templateName,
                                  String templateVersion,
                                  String pageName,
                                  double time) {
        // Setup runs first so the point names reach a.register before the first commit made here.
        initAppMonitor();
        if (monitorPoint != null) {
            // Nulls become empty strings so each of the four dimensions always gets a value.
            tag = tag == null ? "" : tag;
            templateName = templateName == null ? "" : templateName;
            templateVersion = templateVersion == null ? "" : templateVersion;
            pageName = pageName == null ? "" : pageName;

            DimensionValueSet dimensionValueSet = DimensionValueSet.create();
            dimensionValueSet.setValue("tag", tag);
            dimensionValueSet.setValue("templateName", templateName);
            dimensionValueSet.setValue("templateVersion", templateVersion);
            dimensionValueSet.setValue("pageName", pageName);
            MeasureValueSet measureValueSet = MeasureValueSet.create();
            measureValueSet.setValue("time", time);
            com.alibaba.mtl.appmonitor.a.c.commit("TMDPerformance", monitorPoint, dimensionValueSet, measureValueSet);
        }
    }

    public static void pageLoadStatCommit(boolean isDynamicOpen, double cellsTime, double totalTime) {
        initAppMonitor();

        DimensionValueSet dimensionValueSet = DimensionValueSet.create();
        // The flag is sent as the text true or false.
        dimensionValueSet.setValue("isDynamicOpen", String.valueOf(isDynamicOpen));
        MeasureValueSet measureValueSet = MeasureValueSet.create();
        measureValueSet.setValue("cellsTime", cellsTime);
        measureValueSet.setValue("totalTime", totalTime);
        com.alibaba.mtl.appmonitor.a.c.commit("TMDPerformance", "pageLoad", dimensionValueSet, measureValueSet);
    }
}
