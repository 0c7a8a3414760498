/*
 * Runs one search-suggestion query in two parts at once: a local prefix match through
 * SuggestManager and a network request through RemoteBusiness, with this object as the network
 * listener. Each network outcome, success or error, calls notifyObserver. That method waits on the
 * main thread in 32 ms steps for the local result, then hands one combined SuggestBean to the
 * observer. If the local result has not arrived within 192 ms of the start, the network result
 * goes out alone. Call onRequest once per instance, because it sets the observer, params and start
 * time that the callbacks read.
 */
package com.tmall.wireless.module.search.xbiz.input.network;

import android.support.annotation.NonNull;
import android.util.Log;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.tmall.suggest.SuggestManager;
import com.tmall.suggest.SuggestWordCallback;
import com.tmall.suggest.data.MatchItem;
import com.tmall.wireless.common.util.TMTimeUtil;
import com.tmall.wireless.module.search.xbase.beans.SuggestBean;
import com.tmall.wireless.module.search.xbiz.input.bean.TMInputSuggestParams;
import com.tmall.wireless.module.search.xbiz.input.bean.TMInputSuggestResponse;
import com.tmall.wireless.module.search.xbiz.input.model.BizContext;
import com.tmall.wireless.module.search.xutils.AppMonitorStat;
import com.tmall.wireless.module.search.xutils.MainThreadHandler;
import com.tmall.wireless.module.search.xutils.SearchLog;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 搜索输入框提示计算, 以网络返回时间为基础，投机加载本地提示，以保证最终提示质量
 */
public class TMGetSuggestMtopAntiTask implements IRemoteBaseListener {

    private static final String TAG = "SuggestMtopTask";
    /**
     * Six check intervals, 192 ms, measured from timeStart; past this the network result is
     * delivered without local suggestions.
     */
    private final static int LOCAL_SUGGEST_TIMEOUT_MILLIS = 6 * 32;
    private final static int LOCAL_SUGGEST_CHECK_INTERVAL = 32;
    /**
     * Shared empty list that marks a local lookup which finished with nothing, as opposed to null,
     * which means it has not answered yet.
     */
    final static List<MatchItem> LOCAL_SUGGEST_EMPTY = new ArrayList<MatchItem>();

    List<MatchItem> localSuggest;

    public long timeCreate;
    public long timeStart;
    public long timeFinish;

    private SuggestWordCallback localSuggestCallback = new SuggestWordCallback() {
        @Override
        public void onSuccess(List<MatchItem> clickItems) {
            // Any answer, including the failure below, makes localSuggest non-null, and that is
            // what lets notifyObserver stop waiting.
            localSuggest = clickItems == null ? LOCAL_SUGGEST_EMPTY : clickItems;
        }

        @Override
        public void onFail(String errorMsg) {
            Log.e(TAG, "Local suggest fail: " + errorMsg);
            localSuggest = LOCAL_SUGGEST_EMPTY;
        }
    };

    public interface SuggestAntiTaskOberver {
        void onSuggestReceived(TMGetSuggestMtopAntiTask task, SuggestBean bean);
    }

    private TMGetSuggestMtopAntiTask.SuggestAntiTaskOberver taskObserver;
    private TMInputSuggestParams reqParams;
    private BizContext bizContext;

    public void unregisterTaskObserver(TMGetSuggestMtopAntiTask.SuggestAntiTaskOberver oberver) {
        taskObserver = null;
    }

    public TMGetSuggestMtopAntiTask() {
        timeCreate = getCurTimeMillis();
    }

    private long getCurTimeMillis() {
        return System.currentTimeMillis();
    }

    public void onRequest(@NonNull TMGetSuggestMtopAntiTask.SuggestAntiTaskOberver taskObserver, @NonNull BizContext bizContext, @NonNull TMInputSuggestParams reqParams) {
        this.taskObserver = taskObserver;
        this.bizContext = bizContext;
        this.reqParams = reqParams;
        this.timeStart = getCurTimeMillis();

        // When SuggestManager is not initialized, no local lookup starts and localSuggest stays
        // null, so delivery waits out the full timeout.
        if (SuggestManager.getInstance().isInitDone()) {
            long serverTimeStamp = TMTimeUtil.getServerTimestamp();
            SuggestManager.getInstance().getprefixMatchItem(reqParams.q, serverTimeStamp, localSuggestCallback);
        }
        RemoteBusiness.build(reqParams).registeListener(this)
                .startRequest(TMInputSuggestResponse.class);
    }

    @Override
    public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
        // With no observer or no response body nothing is delivered, so the observer gets no
        // callback for this request.
        if (taskObserver != null && baseOutDo != null) {
            SuggestBean bean = (SuggestBean) baseOutDo.getData();
            if (!bean.success) {
                StringBuilder msg = new StringBuilder();
                msg.append("biz=").append(bizContext).append(" suggest network ok but something wrong :")
                        .append(" bean=").append(bean);
                SearchLog.e("search.suggest", msg.toString());
            }
            notifyObserver(bean);
        }
        // timeFinish marks when the network callback ran, not when the observer was notified,
        // which can be later because of the wait in notifyObserver.
        timeFinish = getCurTimeMillis();
    }

    @Override
    public void onSystemError(int reqFlag, MtopResponse mtopResponse, Object object) {
        StringBuilder msg = new StringBuilder();
        msg.append("biz=").append(bizContext).append(" suggest mtop system error :")
                .append(" response=").append(mtopResponse);
        SearchLog.e("search.suggest", msg.toString());
        notifyObserver(null);
        timeFinish = getCurTimeMillis();
        AppMonitorStat.commitAlarmFailed("Search", "networkFailureMonitor", "-166", mtopResponse.getRetCode() + " " + mtopResponse.getRetMsg());
    }

    @Override
    public void onError(int i, MtopResponse mtopResponse, Object o) {
        StringBuilder msg = new StringBuilder();
        msg.append("biz=").append(bizContext).append(" suggest mtop error :")
                .append(" response=").append(mtopResponse);
        SearchLog.e("search.suggest", msg.toString());
        notifyObserver(null);
        timeFinish = getCurTimeMillis();
        AppMonitorStat.commitAlarmFailed("Search", "networkFailureMonitor", "-166", mtopResponse.getRetCode() + " " + mtopResponse.getRetMsg());
    }

    void notifyObserver(final SuggestBean bean) {
        if (taskObserver != null) {
            if (localSuggest != null) {   // 只要返回了一个结果集，即便是空，也可以直接返回
                Log.i(TAG, "Local suggest ok. size=" + localSuggest.size() + " time=" + (System.currentTimeMillis() - timeStart));
                SuggestBean target = bean;
                // A failed network call still yields a bean, so the local suggestions reach the
                // observer.
                if (target == null) target = new SuggestBean();
                target.query = reqParams.q;
                target.localSuggest = localSuggest;
                taskObserver.onSuggestReceived(this, target);
            } else if (getCurTimeMillis() - timeStart > LOCAL_SUGGEST_TIMEOUT_MILLIS) {  //本地提示超时
                Log.e(TAG, "Local suggest timeout.");
                SuggestBean target = bean;
                // After a network error the bean is still null here, so the observer receives null
                // with no query set.
                if (bean != null) {
                    target.query = reqParams.q;
                }
                taskObserver.onSuggestReceived(this, target);
            } else {                //本地提示未返回，先不通知observer
                Log.i(TAG, "Task has consumed " + (getCurTimeMillis() - timeStart) + "ms. Wait an another interval.");
                // The retry re-enters notifyObserver and checks taskObserver again, so clearing
                // the observer stops the loop.
                MainThreadHandler.getMainHandler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        notifyObserver(bean);
                    }
                }, LOCAL_SUGGEST_CHECK_INTERVAL);
            }
        }
    }
}
