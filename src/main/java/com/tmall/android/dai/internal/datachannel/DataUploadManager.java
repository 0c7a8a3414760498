/*
 * Batches write requests into bulk uploads. enqueue appends to a shared pending vector and, under
 * the class lock, either starts a count-triggered upload once the queue reaches the aggregation
 * number or schedules one delayed time-triggered upload; two flags keep at most one task of each
 * kind scheduled. Whichever task runs first drains and clears the queue, builds one map per
 * request and posts them as a single JSON payload through a raw MTOP call. Thresholds come from
 * the environment's upload strategy, with fixed defaults.
 */
package com.tmall.android.dai.internal.datachannel;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.tmall.android.dai.DAICallback;
import com.tmall.android.dai.DAIError;
import com.tmall.android.dai.adapter.DAIUserAdapter;
import com.tmall.android.dai.internal.Constants;
import com.tmall.android.dai.internal.DaiEnvironment;
import com.tmall.android.dai.internal.context.AdapterHolder;
import com.tmall.android.dai.internal.config.Config;
import com.tmall.android.dai.internal.util.LogUtils;
import com.tmall.android.dai.internal.util.ThreadUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

class DataUploadManager {

    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built
     * instance.
     */
    private static volatile DataUploadManager instance;

    private Runnable countUploadTask;
    private Runnable timeUploadTask;
    /**
     * Both flags and pending are read and changed under the DataUploadManager.class lock, by
     * enqueue and by the two upload tasks.
     */
    boolean countUploadRunning = false;
    boolean timeUploadRunning = false;
    Vector<DataChannelRequest> pending = new Vector<>();

    /**
     * One task object of each kind is reused every time an upload is scheduled.
     */
    private DataUploadManager() {
        countUploadTask = new CountUploadRunnable(this);
        timeUploadTask = new TimeUploadRunnable(this);
    }

    public static DataUploadManager getInstance() {
        if (instance == null) {
            synchronized (DataUploadManager.class) {
                if (instance == null) {
                    instance = new DataUploadManager();
                }
            }
        }
        return instance;
    }

    boolean isEnabledForUser() {
        // Buckets the device into 0..9999 by its utdid hash plus 183 per day of year, so the
        // bucket shifts daily. For example, hash 12345 on day 10 gives 12345+1830=14175, then
        // 4175, and batching is enabled only when the threshold exceeds 4175.
        int globalEnabledCode = Math.abs(AdapterHolder.getUserAdapter().getUtdid().hashCode() + Calendar.getInstance().get(Calendar.DAY_OF_YEAR) * 183) % 10000;
        LogUtils.logD("DataUploadMgr", "globalEnabledCode=" + globalEnabledCode);
        // With the default threshold of 0 no bucket qualifies, so batching stays off unless the
        // strategy sets enabled above 0; a value of 10000 enables every bucket.
        return globalEnabledCode < getEnabledThreshold();
    }

    /**
     * Null requests are ignored; a non-null request is queued before anything is scheduled.
     */
    void enqueue(DataChannelRequest request) {
        if (request == null) {
            return;
        }
        synchronized (DataUploadManager.class) {
            pending.add(request);
            // A count upload is already scheduled, and since it drains under this same lock it
            // will take this item too.
            if (countUploadRunning) {
                LogUtils.logD("DataUploadMgr", "NumberUploadWaitingStatus:" + countUploadRunning);
                return;
            }

            int total = pending.size();
            // Count trigger: with the default of 100, the hundredth pending item starts an
            // immediate upload, and a threshold of 0 makes every enqueue start one.
            if (total >= getAggregationNumber()) {
                ThreadUtil.executeBackground(countUploadTask);
                LogUtils.logD("DataUploadMgr", "start NumberUploadRunnable size=" + total);
                countUploadRunning = true;
                return;
            }

            // Only one delayed upload per wait period; later items ride along with it.
            if (timeUploadRunning) {
                LogUtils.logD("DataUploadMgr", "TimeUploadWaitingStatus:" + timeUploadRunning);
                return;
            }

            // Delay in milliseconds from getAggregationTime, 2000 by default.
            ThreadUtil.executeBackgroundDelayed(timeUploadTask, getAggregationTime());
            LogUtils.logD("DataUploadMgr", "start TimeUploadRunnable size=" + total);
            timeUploadRunning = true;
        }
    }

    /**
     * Negative configured values fall back to 0.
     */
    private int getEnabledThreshold() {
        int threshold = 0;
        Config.UploadStrategy strategy = DaiEnvironment.getInstance().getUploadStrategy();
        if (strategy != null && strategy.enabled >= 0) {
            threshold = strategy.enabled;
        }
        return threshold;
    }

    private int getAggregationTime() {
        int millis = 2000;
        Config.UploadStrategy strategy = DaiEnvironment.getInstance().getUploadStrategy();
        // Seconds are converted to milliseconds before the sign check. For example, 3 gives 3000,
        // while a negative value keeps the 2000 default.
        if (strategy != null && strategy.aggregationTime * 1000 >= 0) {
            millis = strategy.aggregationTime * 1000;
        }
        return millis;
    }

    /**
     * Defaults to 100 when there is no strategy or the configured value is negative.
     */
    private int getAggregationNumber() {
        int number = 100;
        Config.UploadStrategy strategy = DaiEnvironment.getInstance().getUploadStrategy();
        if (strategy != null && strategy.aggregationNumber >= 0) {
            number = strategy.aggregationNumber;
        }
        return number;
    }

    /**
     * Called with the lock held on the live pending vector. Returns null for an empty list, which
     * uploadBatch treats as nothing to send.
     */
    List<HashMap<String, String>> buildUploadItems(List<DataChannelRequest> requests) throws Exception {
        if (requests != null && requests.size() > 0) {
            List<HashMap<String, String>> params = new ArrayList<>();
            for (DataChannelRequest request : requests) {
                HashMap<String, String> requestData = new HashMap<>();
                requestData.put("s", String.valueOf(request.source));
                requestData.put("cmd", request.command);
                requestData.put("a1", request.arg1);
                requestData.put("a2", request.arg2);
                requestData.put("a3", request.arg3);
                requestData.put("a4", request.arg4);
                params.add(requestData);
            }
            return params;
        }
        return null;
    }

    /**
     * callback may be null, as it is from both upload tasks; outcomes are then only logged.
     */
    final void uploadBatch(List<HashMap<String, String>> uploadDatas, final DAICallback callback) throws Exception {
        if (uploadDatas != null && uploadDatas.size() > 0) {
            HashMap<String, Object> uploadReq = new HashMap<>();
            uploadReq.put("uploadDatas", uploadDatas);
            // The payload shape is {"uploadDatas":[{s,cmd,a1..a4},...]}, serialized by fastjson.
            String data = JSONObject.toJSONString(uploadReq);
            sendCommonMtopData(Constants.Api.COMMON_UPLOAD, data, new IRemoteBaseListener() {
                @Override
                public void onSuccess(int requestType, MtopResponse response, BaseOutDo pojo, Object context) {
                    if (response != null && response.getDataJsonObject() != null) {
                        LogUtils.logD("DataUploadMgr", "requestUpdateDatas. ret:" + response.getDataJsonObject().optString("ret"));
                    }
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onSystemError(int requestType, MtopResponse response, Object context) {
                    LogUtils.logE("DataUploadMgr", "requestUpdateDatas. onSystemError:" + response, null);
                    if (callback != null) {
                        callback.onError(new DAIError(response.getResponseCode(), response.getRetMsg()));
                    }
                }

                @Override
                public void onError(int requestType, MtopResponse response, Object context) {
                    LogUtils.logE("DataUploadMgr", "requestUpdateDatas. onError:" + response, null);
                    if (callback != null) {
                        callback.onError(new DAIError(response.getResponseCode(), response.getRetMsg()));
                    }
                }
            });
        } else {
            LogUtils.logDAndReport("DataUploadMgr", "requestUpdateDatas. uploadDatas is null");
        }
    }

    /**
     * Works like MtopSender, but the body is a two-field JSON object whose data field carries the
     * batch JSON as a string rather than as a parameter map.
     */
    private void sendCommonMtopData(DataChannelRequest2 requestContext, String data, final IRemoteBaseListener listener) throws Exception {
        // Empty data returns without invoking the listener, so the caller gets no callback at all.
        if (TextUtils.isEmpty(data)) {
            LogUtils.logDAndReport("DataUploadMgr", "sendCommonMtopData. data is empty");
            return;
        }
        MtopRequest mtopRequest = new MtopRequest();
        mtopRequest.setApiName(requestContext.getApiName());
        mtopRequest.setVersion(requestContext.getVersion());
        mtopRequest.setNeedEcode(requestContext.isNeedEcode());
        mtopRequest.setNeedSession(requestContext.isNeedSession());
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "batchParamService");
        params.put("data", data);
        // The batch is a string value inside this object, so it ends up JSON encoded twice.
        String jsonString = JSONObject.toJSONString(params);
        if (LogUtils.isLogDebugEnable()) {
            LogUtils.logDAndReport("DataUploadMgr", "data=" + jsonString);
        }
        mtopRequest.setData(jsonString);
        RemoteBusiness remoteBusiness = RemoteBusiness.build(mtopRequest);
        DAIUserAdapter userAdapter = AdapterHolder.getUserAdapter();
        if (userAdapter != null) {
            String ttid = userAdapter.getTtid();
            // A missing ttid is only reported; the request still proceeds.
            if (!TextUtils.isEmpty(ttid)) {
                remoteBusiness.ttid(ttid);
            } else {
                LogUtils.logWAndReport("DataUploadMgr", "TTID为空！");
            }
        }
        remoteBusiness.showLoginUI(requestContext.isShowLoginUI());
        remoteBusiness.reqMethod(requestContext.getMtopMethod());
        remoteBusiness.reqContext(requestContext);
        if (requestContext.isUseWua()) {
            remoteBusiness.useWua();
        }
        // Logs each outcome, then forwards it to the listener if one was given.
        remoteBusiness.addListener(new IRemoteBaseListener() {
            @Override
            public void onSuccess(int requestType, MtopResponse response, BaseOutDo pojo, Object context) {
                LogUtils.logModelAndReport(null, "MTOP请求成功, 内容:" + response.getDataJsonObject());
                if (listener != null) {
                    listener.onSuccess(requestType, response, pojo, context);
                }
            }

            @Override
            public void onSystemError(int requestType, MtopResponse response, Object context) {
                LogUtils.logModelAndReport(null, "MTOP请求失败-onSystemError, 错误码:" + response.getRetCode() + ", 错误信息:" + response.getRetMsg());
                if (listener != null) {
                    listener.onSystemError(requestType, response, context);
                }
            }

            @Override
            public void onError(int requestType, MtopResponse response, Object context) {
                LogUtils.logModelAndReport(null, "MTOP请求失败-onError, 错误码:" + response.getRetCode() + ", 错误信息:" + response.getRetMsg());
                if (listener != null) {
                    listener.onError(requestType, response, context);
                }
            }
        });
        remoteBusiness.startRequest(requestContext.getResponseClass());
    }

}
