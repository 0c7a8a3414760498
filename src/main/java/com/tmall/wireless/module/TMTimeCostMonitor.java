/*
 * Times one page load, split into data-fetch and render phases, and commits the three durations to
 * AppMonitor under the page's name. Calls are expected in this order: onPageStart registers and
 * starts the page clock, onDataStart starts the data clock, then the first of onCacheDataEnd or
 * onNetworkDataEnd stops it, records the data source and starts the render clock.
 * onPageLoadComplete stops the render clock and computes page time. It commits only if all three
 * durations are positive, and commits at most once. The trace id is built at construction, and
 * appendTraceId can extend it.
 */
package com.tmall.wireless.module;

import android.app.Activity;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;
import com.tmall.wireless.common.util.log.TMLog;
import com.tmall.wireless.config.BaseConfig;
import com.tmall.wireless.util.TMStaUtil;

public class TMTimeCostMonitor {

    /**
     * Start times stay 0 until set; later steps check for a value above 0 to detect a skipped
     * step.
     */
    protected long mPageStartTime = 0;
    protected long mDataStartTime = 0;
    protected long mRenderStartTime = 0;
    protected long mPageTime = 0;
    protected long mDataTime = 0;
    protected long mRenderTime = 0;

    /**
     * Set after the first commit so repeated completions do not report twice.
     */
    protected boolean mHasCommitted = false;

    protected String mPageName;
    protected StringBuilder mTraceId;

    protected String mDataType;

    public static final String TAG = "TMTimeCostMonitor";
    public static final String MODULE_NAME = "BasicTimeCost";
    /**
     * These names must match the MEASURE_* keys used in onPageLoadComplete, or the committed
     * values will not fit the registered set.
     */
    public static final String[] mMeasures = new String[]{"pageTime", "dataTime", "renderTime"};
    protected static final MeasureSet measureSet = MeasureSet.create(mMeasures);
    public static final String DIMENSION_TRACE_ID = "trace_id";
    public static final String DIMENSION_DATA_TYPE = "data_type";
    protected final static DimensionSet dimensionSet = DimensionSet.create()
            .addDimension(DIMENSION_TRACE_ID).addDimension(DIMENSION_DATA_TYPE);
    public static final String DIMENSION_VALUE_NETWORK = "network";
    public static final String DIMENSION_VALUE_CACHE = "cache";
    public static final String MEASURE_DATA_TIME = "dataTime";
    public static final String MEASURE_PAGE_TIME = "pageTime";
    public static final String MEASURE_RENDER_TIME = "renderTime";

    public TMTimeCostMonitor(Activity activity) {
        String pageName = null;
        pageName = TMStaUtil.getPageName(activity);

        if (activity instanceof TMActivity) {
            TMModel model = (TMModel) ((TMActivity) activity).getModel();
            if (null != model) {
                pageName = model.adjustPageName(pageName);
            }
        }
        mPageName = pageName;
        // mPageName must be assigned first because generateTraceId reads it; the result looks like
        // "[ttid.page.millis]".
        mTraceId = new StringBuilder().append("[").append(generateTraceId()).append("]");
        TMLog.v(TAG, String.format("[TMTimeCostMonitor]AppMonitor, %s, mPageName=%s, mTraceId=%s",
                MODULE_NAME, mPageName, mTraceId));
    }

    public void onPageStart() {
        boolean isDetail = isCommitDetail();
        // Registration must happen before a commit; isCommitDetail always supplies false as the
        // detail flag.
        AppMonitor.register(MODULE_NAME, mPageName, measureSet, dimensionSet, isDetail);
        mPageStartTime = System.currentTimeMillis();
        TMLog.v(TAG, String.format(
                "[onPageStart]AppMonitor, %s, register... pageName=%s", MODULE_NAME,
                mPageName));
    }

    public void onDataStart() {
        mDataStartTime = System.currentTimeMillis();
    }

    public void onCacheDataEnd() {
        // Only the first data end counts: with start 1000 and cache end 1300, dataTime is 300 and
        // type is cache, and a later network end is ignored.
        if (mDataTime <= 0 && mDataStartTime > 0) {
            mDataTime = System.currentTimeMillis() - mDataStartTime;
            mDataType = DIMENSION_VALUE_CACHE;
            // The render phase is timed from the moment data ends.
            onRenderStart();
        }
    }

    public void onNetworkDataEnd() {
        if (mDataTime <= 0 && mDataStartTime > 0) {
            mDataTime = System.currentTimeMillis() - mDataStartTime;
            mDataType = DIMENSION_VALUE_NETWORK;
            onRenderStart();
        }
    }

    protected void onRenderStart() {
        mRenderStartTime = System.currentTimeMillis();
    }

    protected void onRenderComplete() {
        // Needs a render start from a data-end call and keeps only the first measurement.
        if (mRenderTime <= 0 && mRenderStartTime > 0) {
            mRenderTime = System.currentTimeMillis() - mRenderStartTime;
        }
    }

    public void onPageLoadComplete() {
        onRenderComplete();
        // Recomputed on every call, but only the first qualifying call gets committed.
        mPageTime = System.currentTimeMillis() - mPageStartTime;
        TMLog.v(TAG, String.format("[onPageLoadComplete]AppMonitor, %s, pageFinish pageName=%s",
                MODULE_NAME, mPageName));
        TMLog.v(TAG, String.format(
                "[onPageLoadComplete]AppMonitor, %s, pageFinish mPageTime=%d, mDataTime=%d, mRenderTime=%d",
                MODULE_NAME, mPageTime, mDataTime, mRenderTime));

        // A phase measured as 0 ms, or a step that was skipped, leaves a duration at 0 and blocks
        // the commit.
        if (mPageTime > 0 && mDataTime > 0 && mRenderTime > 0) {
            DimensionValueSet dimensionValueSet = DimensionValueSet.create()
                    .setValue(DIMENSION_TRACE_ID, mTraceId.toString())
                    .setValue(DIMENSION_DATA_TYPE, mDataType);
            MeasureValueSet measureValueSet = MeasureValueSet.create()
                    .setValue(MEASURE_PAGE_TIME, mPageTime)
                    .setValue(MEASURE_DATA_TIME, mDataTime)
                    .setValue(MEASURE_RENDER_TIME, mRenderTime);

            if (!mHasCommitted) {
                AppMonitor.Stat.commit(MODULE_NAME, mPageName, dimensionValueSet, measureValueSet);
                TMLog.i(TAG,
                        String.format("[onPageLoadComplete]AppMonitor, %s, commit... pageName=%s",
                                MODULE_NAME, mPageName));
                mHasCommitted = true;
            }
        }

    }

    synchronized public void appendTraceId(String newId) {
        if (mTraceId != null) {
            // Each extra id is added after the bracketed base id as "id;".
            mTraceId.append(newId).append(";");
        }
    }

    private String generateTraceId() {
        StringBuilder builder = new StringBuilder();
        // The page name and creation time make ids differ between pages and instances.
        builder.append(BaseConfig.ttid).append(".").append(mPageName).append(".")
                .append(System.currentTimeMillis());
        return builder.toString();
    }

    private boolean isCommitDetail() {
        return false;
    }


}
