/*
 * Reports performance timings and success or fail alarms to AppMonitor under one module name.
 * initAppMonitor registers the measure and dimension layouts, guarded by a static flag. statCommit
 * and pageLoadStatCommit call it before they commit. Cell timings are sent to whatever point the
 * caller passes as the cell type, but this class registers only the create and update points with
 * the four-dimension layout. Page loads have their own point, with one dimension and two measures.
 * Null strings become empty strings, and a null module, point or cell type drops the report
 * without notice.
 */
package com.taobao.android.order.kit.monitor;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

public class AppMonitorUtils {

    private static final String MONITOR_AUDIT_NAME = "TMDPerformance";

    private static final String MONITOR_POINT_CREATE = "create";
    private static final String MONITOR_POINT_UPDATE = "update";

    private static final String MONITOR_POINT_PAGE_LOAD = "pageLoad";

    /**
     * Set before any registration runs, so after the first call every later call returns at once;
     * nothing resets it.
     */
    private static boolean initialized = false;

    public static void initAppMonitor() {
        if (initialized) {
            return;
        }
        initialized = true;

        // These four names are the same strings as the DSElement keys that statCommit fills.
        DimensionSet dimensionSet = DimensionSet.create();
        dimensionSet.addDimension("tag");
        dimensionSet.addDimension("templateName");
        dimensionSet.addDimension("templateVersion");
        dimensionSet.addDimension("pageName");

        MeasureSet measureSet = MeasureSet.create();
        measureSet.addMeasure(MSElementValue.TIME);
        // create and update share one measure set and one dimension set, so both points take the
        // same statCommit payload.
        AppMonitor.register(MONITOR_AUDIT_NAME, MONITOR_POINT_CREATE,
                measureSet, dimensionSet);
        AppMonitor.register(MONITOR_AUDIT_NAME, MONITOR_POINT_UPDATE,
                measureSet, dimensionSet);

        // The page load point gets its own layout: one dimension plus the cells and total time
        // measures that pageLoadStatCommit sets.
        DimensionSet pageLoadDimensionSet = DimensionSet.create();
        pageLoadDimensionSet.addDimension("isDynamicOpen");
        MeasureSet pageLoadMeasureSet = MeasureSet.create();
        pageLoadMeasureSet.addMeasure(MSElementValue.CELLS_TIME);
        pageLoadMeasureSet.addMeasure(MSElementValue.TOTAL_TIME);

        AppMonitor.register(MONITOR_AUDIT_NAME, MONITOR_POINT_PAGE_LOAD
                , pageLoadMeasureSet, pageLoadDimensionSet);
    }

    public static void alarmCommitSuccess(String module, String monitorPoint, String arg) {
        if (module != null && monitorPoint != null) {
            // Only module and point are required; a null arg becomes an empty string so the alarm
            // is still sent.
            if (arg == null) {
                arg = "";
            }
            AppMonitor.Alarm.commitSuccess(module, monitorPoint, arg);
        }
    }

    public static void alarmCommitFail(String module, String monitorPoint, String errorCode, String errorMsg, String arg) {
        if (module != null && monitorPoint != null) {
            // Each optional field is blanked on its own, so a failure with no code or message is
            // still recorded.
            if (errorCode == null) {
                errorCode = "";
            }
            if (errorMsg == null) {
                errorMsg = "";
            }
            if (arg == null) {
                arg = "";
            }
            AppMonitor.Alarm.commitFail(module, monitorPoint, errorCode, errorMsg, arg);

        }
    }

    public static void statCommit(String cellType, String tag, String templateName, String templateVersion
            , String pageName, double time) {

        // Registration comes first so the layout exists before the commit below uses it.
        initAppMonitor();

        // cellType is the monitor point name. For example, statCommit("update", null, "t", null,
        // "p", 12.5) commits to point update with tag "", templateName "t", templateVersion "",
        // pageName "p" and time 12.5.
        if (cellType != null) {
            if (tag == null) {
                tag = "";
            }
            if (templateName == null) {
                templateName = "";
            }
            if (templateVersion == null) {
                templateVersion = "";
            }

            if (pageName == null) {
                pageName = "";
            }

            DimensionValueSet dimensionValues = DimensionValueSet.create();

            dimensionValues.setValue(DSElement.TAG, tag);
            dimensionValues.setValue(DSElement.TEMPLATE_NAME, templateName);
            dimensionValues.setValue(DSElement.TEMPLATE_VERSION, templateVersion);
            dimensionValues.setValue(DSElement.PAGE_NAME, pageName);

            MeasureValueSet measureValues = MeasureValueSet.create();
            measureValues.setValue(MSElementValue.TIME, time);

            AppMonitor.Stat.commit(MONITOR_AUDIT_NAME, cellType, dimensionValues, measureValues);
        }
    }


    public static void pageLoadStatCommit(boolean isDynamicOpen, double cellsTime, double totalTime) {

        initAppMonitor();

        DimensionValueSet dimensionValues = DimensionValueSet.create();
        // The boolean goes in as the string "true" or "false", because dimension values are set as
        // strings.
        dimensionValues.setValue(DSElement.IS_DYNAMIC_OPEN, String.valueOf(isDynamicOpen));


        MeasureValueSet measureValues = MeasureValueSet.create();
        measureValues.setValue(MSElementValue.CELLS_TIME, cellsTime);
        measureValues.setValue(MSElementValue.TOTAL_TIME, totalTime);

        AppMonitor.Stat.commit(MONITOR_AUDIT_NAME, MONITOR_POINT_PAGE_LOAD, dimensionValues, measureValues);
    }


    /**
     * Keys for dimension values; they repeat the literals registered in initAppMonitor.
     */
    private class DSElement {
        private static final String TAG = "tag";
        private static final String TEMPLATE_NAME = "templateName";
        private static final String TEMPLATE_VERSION = "templateVersion";
        private static final String PAGE_NAME = "pageName";
        private static final String IS_DYNAMIC_OPEN = "isDynamicOpen";
    }

    private class MSElementValue {
        private static final String TIME = "time";
        private static final String CELLS_TIME = "cellsTime";
        private static final String TOTAL_TIME = "totalTime";
    }


}
