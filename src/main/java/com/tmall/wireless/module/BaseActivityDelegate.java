/*
 * Routes an activity's lifecycle callbacks into app bookkeeping, page statistics and load-time
 * measurement. onActivityCreated must run first: it creates the TimeCostMonitor and stamps page
 * and data start, bumps the app's activity count, resolves the page name and reads the push flag.
 * Each resume and pause then reports page enter and leave, with properties attached before
 * leaving, unless useOwnTbs is set, and onActivityDestroyed decrements the count. The monitor*
 * methods forward load milestones to the monitor and do nothing before onActivityCreated has run.
 */
package com.tmall.wireless.module;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.tmall.wireless.common.util.TMAppStatusUtil;
import com.tmall.wireless.common.util.log.ChunkedLog;
import com.tmall.wireless.core.IntentDataUtil;
import com.tmall.wireless.datatype.TMStaRecord;
import com.tmall.wireless.util.TMStaUtil;

import java.util.HashMap;

public class BaseActivityDelegate implements IActivityDelegate {

    private String pageName;
    private boolean back;
    /**
     * When true, resume and pause skip pageEnter, the enter-page statistic, the property update
     * and pageLeave; only the back flag and logging still happen.
     */
    protected boolean useOwnTbs;
    private boolean fromPush = false;
    /**
     * Created anew in each onActivityCreated, so its timings always count from the latest creation
     * of this delegate's activity.
     */
    protected TimeCostMonitor timeCostMonitor;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Page and data start are stamped right away, so the data time later measured by the
        // monitor runs from activity creation to the first cache or network result.
        timeCostMonitor = new TimeCostMonitor(activity);
        timeCostMonitor.onPageStart();
        timeCostMonitor.onDataStart();
        TMAppStatusUtil.activityCountIncrease(activity);
        // TimeCostMonitor derives its own page name by the same two steps, so an adjustPageName
        // change affects both the statistics and the monitor's registration.
        pageName = TMStaUtil.getPageName(activity);
        if (activity instanceof TMActivity) {
            TMModel model = (TMModel) (((TMActivity) activity).getModel());
            if (model != null) {
                pageName = model.adjustPageName(pageName);
            }
        }

        Intent intent = activity.getIntent();
        if (intent != null) {
            // Any exception while reading the extra finishes the activity instead of letting
            // creation go on with unreadable intent data.
            try {
                fromPush = intent.getBooleanExtra("from_push", false);
            } catch (Exception e) {
                activity.finish();
            }

        }

        ChunkedLog.d("BaseActivityDelegate", "onActivityResumed, mPageName = " + pageName);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        ChunkedLog.d("BaseActivityDelegate", "startActivityForResult,  do nothing");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ChunkedLog.d("BaseActivityDelegate", "onActivityStarted, mPageName = " + pageName);
    }

    @Override
    public boolean dispatchTouchEvent(Activity activity, MotionEvent ev) {
        return false;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (!useOwnTbs) {
            try {
                // A failing pageEnter is only logged, so the enter-page statistic below still
                // runs.
                TMStaUtil.pageEnter(activity, pageName);
                ChunkedLog.d("BaseActivityDelegate", "pageEnter " + pageName);
            } catch (Exception e) {
                ChunkedLog.e("TMALL", e.getMessage());
            }

            // enter page statistic
            if (activity instanceof TMActivity) {
                ((TMActivity) activity).doEnterPageStatistic();
            }
        }

        ChunkedLog.d("BaseActivityDelegate", "onActivityResumed, mPageName = " + pageName);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void finish(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (!useOwnTbs) {
            try {
                // Properties are updated before pageLeave is called; swapping the two would make
                // the leave call go out before the properties are set.
                recordPageProperties(activity);
                TMStaUtil.pageLeave(activity, pageName);
            } catch (Exception e) {
                ChunkedLog.e("TMALL", e.getMessage());
            }
        }
        // Set after recordPageProperties, so the first pause of a page sends no isbk entry and
        // every later pause sends isbk=1; setbk can reset it.
        back = true;
        ChunkedLog.d("BaseActivityDelegate", "onActivityPaused, mPageName = " + pageName);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ChunkedLog.d("BaseActivityDelegate", "onActivityStopped, mPageName = " + pageName);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        TMAppStatusUtil.activityCountDecrease(activity);
        ChunkedLog.d("BaseActivityDelegate", "onActivityDestroyed, mPageName = " + pageName);
    }

    /**
     * Builds the property map for the current page from three sources: the spm-cnt value, the
     * intent URI's query parameters and the model's meta params. The map is sent even when it is
     * empty.
     */
    protected void recordPageProperties(Activity activity) {
        String spmCnt = "";
        // The activity's own spm B value takes precedence; the manifest meta-data is consulted
        // only when this yields an empty string.
        if (activity instanceof TMActivity
                && !TextUtils.isEmpty(((TMActivity) activity).createPageSpmB())) {
            spmCnt = TMStaUtil.createSpmCnt((TMActivity) activity);
        }
        if (TextUtils.isEmpty(spmCnt)) {
            // fall back to spma and spmb in the manifest meta-data
            try{
                PackageManager pm = activity.getPackageManager();
                if (pm != null) {
                    ActivityInfo activityInfo = pm.getActivityInfo(
                            activity.getComponentName(), PackageManager.GET_META_DATA);
                    if (activityInfo != null && activityInfo.metaData != null) {
                        String spma = activityInfo.metaData.getString("spma", null);
                        int spmb = activityInfo
                                .metaData.getInt("spmb");
                        // getInt returns 0 when the key is absent, so 0 means no spmb. For
                        // example, no spma and spmb 1234 give createSpmCnt("1234"), while spma "a"
                        // gives createSpmCnt("a", "1234").
                        if (spmb != 0) {
                            if (TextUtils.isEmpty(spma)) {// just only spmB
                                spmCnt = TMStaUtil.createSpmCnt(String.valueOf(spmb));
                            } else {
                                spmCnt = TMStaUtil.createSpmCnt(spma, String.valueOf(spmb));
                            }
                        }
                    }
                }
            }catch (Exception e) {
                ChunkedLog.e("TMALL", e.getMessage());
            }
        }
        HashMap<String, String> ctrlMap = new HashMap<String, String>();
        if (!TextUtils.isEmpty(spmCnt)) {
            ctrlMap.put("spm-cnt", spmCnt);
        }
        Intent intent = activity.getIntent();
        // Query parameters are read only when the intent carries a data URI; intents without one
        // contribute nothing, not even isbk.
        if (intent.getDataString() != null) {
            String tempStr = IntentDataUtil.getQueryParameter(intent, "spm");
            if (!TextUtils.isEmpty(tempStr)) {
                ctrlMap.put("spm-url", tempStr);
            }
            tempStr = IntentDataUtil.getQueryParameter(intent, "scm");
            if (!TextUtils.isEmpty(tempStr)) {
                ctrlMap.put("scm", tempStr);
            }
            if (this.back) {
                ctrlMap.put("isbk", String.valueOf(1));
            }
            tempStr = IntentDataUtil.getQueryParameter(intent, "trackInfo");
            if (!TextUtils.isEmpty(tempStr)) {
                ctrlMap.put("trackInfo", tempStr);
            }
        }
        if (activity instanceof TMActivity) {
            TMModel mode = (TMModel) (((TMActivity) activity).getModel());
            TMStaRecord staData = mode.getStaDataV2();
            if (staData != null) {
                HashMap<String, Object> metaParams = staData.takeMetaParamList();
                // meta_param is added only when the returned map has entries; an empty map leaves
                // the key out.
                if (!metaParams.isEmpty()) {
                    ctrlMap.put("meta_param", TMStaUtil.getMiddleString(metaParams));
                }
            }
        }
        TMStaUtil.updatePageProperties(activity, ctrlMap);
    }

    public String getPageName() {
        return pageName;
    }

    public void setUseOwnTBS(boolean useOwnTBS) {
        this.useOwnTbs = useOwnTBS;
    }

    /**
     * The null check makes calls that arrive before onActivityCreated, when no monitor exists yet,
     * do nothing.
     */
    @Override
    public void monitorAppendTraceId(String traceId) {
        if (timeCostMonitor != null) {
            timeCostMonitor.appendTraceId(traceId);
        }
    }

    public boolean isbk()
    {
        return back;
    }

    public void setbk(boolean back)
    {
        this.back = back;
    }

    @Override
    public void monitorOnDataReadyFromCache() {
        if (timeCostMonitor != null) {
            timeCostMonitor.onCacheDataEnd();
        }
    }

    @Override
    public void monitorOnDataReadyFromServer() {
        if (timeCostMonitor != null) {
            timeCostMonitor.onNetworkDataEnd();
        }
    }

    @Override
    public void monitorOnPageFinish() {
        if (timeCostMonitor != null) {
            timeCostMonitor.onPageLoadComplete();
        }
    }
}
