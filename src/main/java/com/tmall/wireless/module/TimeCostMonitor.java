/*
 * Measures one page load as three durations (page, data and render) and reports them under the
 * module "BasicTimeCost", keyed by page name, with a trace id and data type as dimensions. The
 * expected call order is constructor, onPageStart, onDataStart, then either onCacheDataEnd or
 * onNetworkDataEnd, then onPageLoadComplete. The first data-end call fixes dataTime and dataType
 * and starts the render timer. onPageLoadComplete closes render and page time and sends the values
 * at most once, and only when all three are positive. appendTraceId can add ids to the trace
 * string at any time before the commit.
 */
package com.tmall.wireless.module;

import android.app.Activity;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;
import com.tmall.wireless.common.util.log.ChunkedLog;
import com.tmall.wireless.config.AppConfig;
import com.tmall.wireless.util.TMStaUtil;

public class TimeCostMonitor {
    /**
     * the pt meas
     */
    public static final String MEASURE_PAGE_TIME = "pageTime";
    /**
     * the dt meas
     */
    public static final String MEASURE_DATA_TIME = "dataTime";
    /**
     * the rt meas
     */
    public static final String MEASURE_RENDER_TIME = "renderTime";
    /**
     * Holds the same three names set in onPageLoadComplete; a measure added here needs a matching
     * setValue there.
     */
    public static final String[] mMeasures = new String[]
            {
                    MEASURE_PAGE_TIME,
                    MEASURE_DATA_TIME,
                    MEASURE_RENDER_TIME
            };

    public static final String MODULE_NAME = "BasicTimeCost";

    /**
     * 维度
     */
    public static final String DIMENSION_TRACE_ID = "trace_id";
    public static final String DIMENSION_DATA_TYPE = "data_type";
    public static final String DIMENSION_VALUE_CACHE = "cache";
    public static final String DIMENSION_VALUE_NETWORK = "network";

    /**
     * the meas collections
     */
    protected static final MeasureSet measureSet = MeasureSet.create(mMeasures);
    /**
     * Declares the two dimensions filled in onPageLoadComplete from the trace id string and the
     * data type.
     */
    protected static final DimensionSet dimensionSet = DimensionSet.create()
            .addDimension(DIMENSION_TRACE_ID)
            .addDimension(DIMENSION_DATA_TYPE);

    public static final String TAG = "TMTimeCostMonitor";
    protected String pageName;
    protected StringBuilder traceId;
    protected String dataType;
    /**
     * the page start time
     */
    protected long pageStartTime = 0;
    protected long dataStartTime = 0;
    protected long renderStartTime = 0;
    /**
     * the page cost time
     */
    protected long pageTime = 0;
    protected long dataTime = 0;
    protected long renderTime = 0;
    /**
     * Guards the commit so that repeated onPageLoadComplete calls send the values only once.
     */
    protected boolean committed = false;

    public TimeCostMonitor(Activity activity) {
        String pageName = TMStaUtil.getPageName(activity);
        if (activity instanceof TMActivity) {
            TMModel model = (TMModel) (((TMActivity) activity).getModel());
            if (model != null) {
                pageName = model.adjustPageName(pageName);
            }
        }
        // Must be assigned before buildTraceId runs, because the trace id embeds this name.
        this.pageName = pageName;
        traceId = new StringBuilder();
        // The initial form is "[<ttid>.<page>.<millis>]"; appendTraceId then adds "<id>;" pairs
        // after the closing bracket.
        traceId.append("[").append(buildTraceId()).append("]");
        ChunkedLog.v(TAG, String.format("[TMTimeCostMonitor]AppMonitor, " + MODULE_NAME + ", mPageName=%s, mTraceId=%s",
                this.pageName, traceId));
    }

    /**
     * called onCreate
     */
    public void onPageStart() {
        AppMonitor.register(MODULE_NAME, pageName, measureSet, dimensionSet, isSampled());
        pageStartTime = System.currentTimeMillis();
        ChunkedLog.v(TAG, String.format("[onPageStart]AppMonitor, " + MODULE_NAME + ", register... pageName=%s", pageName));
    }

    public void onDataStart() {
        dataStartTime = System.currentTimeMillis();
    }

    /**
     * records the data time once, when cached data is ready
     */
    public void onCacheDataEnd() {
        // Whichever data source reports first wins. For example, cache ready after 300 ms sets
        // dataTime 300 and type cache, and a later network call is ignored. A 0 ms elapsed time
        // leaves dataTime at 0, so a later call can still set it.
        if (dataTime <= 0 && dataStartTime > 0) {
            dataTime = System.currentTimeMillis() - dataStartTime;
            dataType = DIMENSION_VALUE_CACHE;
            markRenderStart();
        }
    }

    /**
     * records the data time once, when network data is ready
     */
    public void onNetworkDataEnd() {
        if (dataTime <= 0 && dataStartTime > 0) {
            dataTime = System.currentTimeMillis() - dataStartTime;
            dataType = DIMENSION_VALUE_NETWORK;
            markRenderStart();
        }
    }

    protected void markRenderStart() {
        renderStartTime = System.currentTimeMillis();
    }

    protected void recordRenderTime() {
        // Does nothing unless a data-end call stamped the render start, so without data the render
        // time stays 0.
        if (renderTime <= 0 && renderStartTime > 0) {
            renderTime = System.currentTimeMillis() - renderStartTime;
        }
    }

    /**
     * commits the measured times once, when all of them are known
     */
    public void onPageLoadComplete() {
        recordRenderTime();
        // Unlike the data and render times, pageTime is recomputed on every call.
        this.pageTime = System.currentTimeMillis() - pageStartTime;
        ChunkedLog.v(TAG, String.format("[onPageLoadComplete]AppMonitor, " + MODULE_NAME + ", pageFinish pageName=%s", pageName));
        ChunkedLog.v(TAG, String.format("[onPageLoadComplete]AppMonitor, " + MODULE_NAME + ", pageFinish mPageTime=%d, mDataTime=%d, mRenderTime=%d", pageTime, dataTime, renderTime));
        // If no data-end call arrived, dataTime and renderTime are 0 and nothing is sent. With
        // page 1200, data 400 and render 500, all three values are sent.
        if (pageTime > 0 && dataTime > 0 && renderTime > 0) {
            DimensionValueSet dimensionValueSet = DimensionValueSet.create()
                    .setValue(DIMENSION_TRACE_ID, traceId.toString())
                    .setValue(DIMENSION_DATA_TYPE, dataType);
            MeasureValueSet measureValueSet = MeasureValueSet.create()
                    .setValue(MEASURE_PAGE_TIME, pageTime)
                    .setValue(MEASURE_DATA_TIME, dataTime)
                    .setValue(MEASURE_RENDER_TIME, renderTime);
            if (!committed) {
                AppMonitor.c.commit(MODULE_NAME, pageName, dimensionValueSet, measureValueSet);
                ChunkedLog.i(TAG, String.format("[onPageLoadComplete]AppMonitor, " + MODULE_NAME + ", commit... pageName=%s", pageName));
                committed = true;
            }
        }
    }

    /**
     * Synchronized so that concurrent appends do not interleave inside the shared StringBuilder.
     */
    public synchronized void appendTraceId(String traceId) {
        if (this.traceId != null) {
            this.traceId.append(traceId).append(";");
        }
    }

    private String buildTraceId() {
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append(AppConfig.ttid)
                .append(".")
                .append(pageName)
                .append(".")
                .append(System.currentTimeMillis());
        return strBuilder.toString();
    }

    private boolean isSampled() {
        return false;
    }
}
