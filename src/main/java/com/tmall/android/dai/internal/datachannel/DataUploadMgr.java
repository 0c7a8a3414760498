/*
 * Batches data-channel records in memory and uploads them in one MTOP request. addRecord appends
 * each record to a shared pending list. Under the class lock it keeps at most one count-triggered
 * task and one delay-triggered task scheduled, each guarded by its own flag. Whichever task runs
 * first turns the whole list into short-keyed maps, clears the list and resets its flag. It then
 * calls requestUpdateDatas outside the lock, which wraps the maps as JSON and passes them to
 * sendCommonMtopData to build, monitor and start the request. Batch size, delay and the rollout
 * threshold are read from the current upload strategy on every call.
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
import com.tmall.android.dai.internal.util.DaiMonitor;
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

class DataUploadMgr {

    private static final String TAG = "DataUploadMgr";

    /**
     * Volatile so the double-checked lazy initialisation in getInstance publishes a fully
     * constructed instance to other threads.
     */
    private static volatile DataUploadMgr instance = null;

    public static DataUploadMgr getInstance() {
        if (instance == null) {
            synchronized (DataUploadMgr.class) {
                if (instance == null) {
                    instance = new DataUploadMgr();
                }
            }
        }
        return instance;
    }

    /**
     * Set when the count-triggered task is scheduled and cleared by that task under the class
     * lock; while it is true, addRecord only appends.
     */
    private boolean numberUploading = false;    // 当前按照数量上传数据的线程是否启动
    /**
     * Set when the delayed task is scheduled and cleared by that task; while it is true, a short
     * list waits for that task instead of scheduling another.
     */
    private boolean timeUploading = false;      // 当前按照时间上传数据的线程是否启动

    /**
     * Every shown read, check-and-clear and append runs inside synchronized (DataUploadMgr.class),
     * so a drain and an append never interleave.
     */
    private Vector<DataChannelRequest> pendingRecords = new Vector<>();


    private DataUploadMgr() {

    }

    /**
     * Rollout check: maps the device utdid plus a day-dependent offset to a bucket below 10000 and
     * enables uploads when the bucket is under the strategy threshold, so the chosen devices
     * change from day to day.
     */
    boolean isGloballyEnabled() {
        String utdid = AdapterHolder.getUserAdapter().getUtdid();
        // Example: a hash of 1000 on day 10 gives 1000 + 1830 = 2830, so the device is enabled
        // when the threshold is 3000 and disabled when it is 2000.
        int value = Math.abs(utdid.hashCode() + Calendar.getInstance().get(Calendar.DAY_OF_YEAR) * 183) % 10000;
        LogUtils.logD(TAG, "globalEnabledCode=" + value);
        return value < getEnabledValue();
    }

    /**
     * Null records are ignored. The lock makes the append, the flag checks and the scheduling one
     * step relative to the upload tasks.
     */
    void addRecord(DataChannelRequest record) {
        if (null != record) {
            synchronized (DataUploadMgr.class) {
                pendingRecords.add(record);
                // A count task is already queued and will drain the whole list, including this
                // record, so nothing more is scheduled.
                if (numberUploading) {
                    LogUtils.logD(TAG, "NumberUploadWaitingStatus:" + numberUploading);
                    return;
                }
                int nowCacheSize = pendingRecords.size();
                // Example: with the default of 100, the 100th pending record schedules an
                // immediate upload. A threshold of 0 makes every record trigger one.
                if (nowCacheSize >= getAggregationNumber()) {
                    ThreadUtil.executeBackground(numberUploadRunnable);
                    LogUtils.logD(TAG, "start NumberUploadRunnable size=" + nowCacheSize);
                    numberUploading = true;
                } else if (timeUploading) {
                    LogUtils.logD(TAG, "TimeUploadWaitingStatus:" + timeUploading);
                } else {
                    // The delay is in milliseconds, so records that never reach the count
                    // threshold are still sent after the aggregation time.
                    ThreadUtil.executeBackgroundDelayed(timeUploadRunnable, getAggregationTime());
                    LogUtils.logD(TAG, "start TimeUploadRunnable size=" + nowCacheSize);
                    timeUploading = true;
                }
            }
        }
    }

    /**
     * Returns the rollout threshold, or 0 when there is no strategy or its value is negative.
     */
    private int getEnabledValue() {
        int enabledValue = 0;
        Config.UploadStrategy strategy = DaiEnvironment.getInstance().getUploadStrategy();
        if (strategy != null && strategy.enabled >= 0) {
            enabledValue = strategy.enabled;
        }
        return enabledValue;
    }

    /**
     * The strategy gives seconds, converted here to milliseconds, for example 5 becomes 5000.
     * Without a usable strategy the delay is 2000 ms.
     */
    private int getAggregationTime() {
        int waitingSend = 2000;
        Config.UploadStrategy strategy = DaiEnvironment.getInstance().getUploadStrategy();
        if (strategy != null && strategy.aggregationTime * 1000 >= 0) {
            waitingSend = strategy.aggregationTime * 1000;
        }
        return waitingSend;
    }

    /**
     * Returns the record count that triggers an immediate upload, 100 unless the strategy gives a
     * non-negative value.
     */
    private int getAggregationNumber() {
        int sendLimitNumber = 100;
        Config.UploadStrategy strategy = DaiEnvironment.getInstance().getUploadStrategy();
        if (strategy != null && strategy.aggregationNumber >= 0) {
            sendLimitNumber = strategy.aggregationNumber;
        }
        return sendLimitNumber;
    }

    /**
     * Both runnables drain the same list, so the one that runs second usually finds it empty and
     * only resets its own flag.
     */
    private Runnable numberUploadRunnable = new Runnable() {
        @Override
        public void run() {
            List<HashMap<String, String>> uploadData = null;
            synchronized (DataUploadMgr.class) {
                if (pendingRecords == null || pendingRecords.size() <= 0) {
                    numberUploading = false;
                    return;
                }
                LogUtils.logD(TAG, "UploadRunnable size=" + pendingRecords.size());
                try {
                    // The finally block clears the list and the flag even when conversion throws,
                    // so those records are discarded and the next addRecord can schedule again.
                    uploadData = toUploadMaps(pendingRecords);
                } catch (Exception e) {
                    return;
                } finally {
                    pendingRecords.clear();
                    numberUploading = false;
                }
            }
            // The network call happens after the lock is released, so addRecord is not blocked
            // while the request is built and sent.
            try {
                requestUpdateDatas(uploadData, null);
            } catch (Exception e) {
                LogUtils.logE(TAG, "requestUpdateDatas", e);
            }
        }
    };

    /**
     * Same drain-and-upload sequence as numberUploadRunnable, but it resets timeUploading instead.
     */
    private Runnable timeUploadRunnable = new Runnable() {
        @Override
        public void run() {
            List<HashMap<String, String>> uploadData = null;
            synchronized (DataUploadMgr.class) {
                if (pendingRecords == null || pendingRecords.size() <= 0) {
                    timeUploading = false;
                    return;
                }
                LogUtils.logD(TAG, "UploadWaitingRunnable size=" + pendingRecords.size());
                try {
                    uploadData = toUploadMaps(pendingRecords);
                } catch (Exception e) {
                    return;
                } finally {
                    pendingRecords.clear();
                    timeUploading = false;
                }
            }
            try {
                requestUpdateDatas(uploadData, null);
            } catch (Exception e) {
                LogUtils.logE(TAG, "requestUpdateDatas", e);
            }
        }
    };

    /**
     * Each record becomes a map with the keys s, cmd, a1 to a4, and the source is turned into a
     * string. A null or empty input returns null instead of an empty list.
     */
    private List<HashMap<String, String>> toUploadMaps(List<DataChannelRequest> pendingRecords) throws Exception {
        List<HashMap<String, String>> uploadDatas = null;
        if (pendingRecords != null && pendingRecords.size() > 0) {
            uploadDatas = new ArrayList<>();
            for (DataChannelRequest record : pendingRecords) {
                HashMap<String, String> map = new HashMap<>();
                map.put("s", String.valueOf(record.source));
                map.put("cmd", record.command);
                map.put("a1", record.arg1);
                map.put("a2", record.arg2);
                map.put("a3", record.arg3);
                map.put("a4", record.arg4);
                uploadDatas.add(map);
            }
        }
        return uploadDatas;
    }

    /**
     * Both upload tasks pass a null callback, so the results of their batches are only logged and
     * reported.
     */
    private void requestUpdateDatas(final List<HashMap<String, String>> uploadDatas, final DAICallback callback) throws Exception {
        if (uploadDatas != null && uploadDatas.size() > 0) {
            HashMap<String, List<HashMap<String, String>>> dataMap = new HashMap<>();
            dataMap.put("uploadDatas", uploadDatas);
            // The batch is serialised as an object of the form {"uploadDatas":[{...},...]}.
            String dataString = JSONObject.toJSONString(dataMap);
            IRemoteBaseListener listener = new IRemoteBaseListener() {
                @Override
                public void onSuccess(int requestType, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {

                    // The cast assumes the request was started with ReadDataResponse, or a
                    // subclass, as the response class.
                    ReadDataResponse dataResponse = (ReadDataResponse) baseOutDo;
                    ReadDataResponseData responseData = null;
                    if (dataResponse != null) {
                        responseData = dataResponse.getData();
                    }
                    LogUtils.logDAndReport(TAG, "onSuccess, responseData=" + responseData);
                    if (callback != null) {
                        List<HashMap<String, String>> datas = null;
                        if (responseData != null) {
                            datas = responseData.result;
                        }
                        callback.onSuccess(datas);
                    }
                }

                @Override
                public void onError(int requestType, MtopResponse mtopResponse, Object o) {
                    LogUtils.logEAndReport(TAG, "onError, " + mtopResponse.getRetCode() + ":" + mtopResponse.getRetMsg());
                    if (callback != null) {
                        // Business errors and system errors are both passed to the callback as
                        // DAIError 4030, with the MTOP return code and message.
                        DAIError error = new DAIError(4030, mtopResponse.getRetCode() + ":" + mtopResponse.getRetMsg());
                        callback.onError(error);
                    }
                }

                @Override
                public void onSystemError(int requestType, MtopResponse mtopResponse, Object o) {
                    LogUtils.logEAndReport(TAG, "onSystemError, " + mtopResponse.getRetCode() + ":" + mtopResponse.getRetMsg());
                    if (callback != null) {
                        DAIError error = new DAIError(4030, mtopResponse.getRetCode() + ":" + mtopResponse.getRetMsg());
                        callback.onError(error);
                    }
                }
            };

            sendCommonMtopData(Constants.Api.COMMON_UPLOAD, dataString, listener);
        } else {
            LogUtils.logDAndReport(TAG, "requestUpdateDatas. uploadDatas is null");
        }
    }

    /**
     * An empty payload is logged and skipped. Otherwise the request is filled from the context,
     * wrapped with monitoring listeners and started asynchronously.
     */
    private void sendCommonMtopData(RemoteRequestContext remoteRequestContext, String data, final IRemoteBaseListener listener) throws Exception {
        if (TextUtils.isEmpty(data)) {
            LogUtils.logDAndReport(TAG, "sendCommonMtopData. data is empty");
            return;
        }
        MtopRequest request = new MtopRequest();
        request.setApiName(remoteRequestContext.getApiName());
        request.setVersion(remoteRequestContext.getVersion());
        request.setNeedEcode(remoteRequestContext.isNeedEcode());
        request.setNeedSession(remoteRequestContext.isNeedSession());

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("type", "batchParamService");
        // The batch JSON goes in as a string value, so after the second serialisation the
        // uploadDatas object is nested as escaped text inside data.
        hashMap.put("data", data);

        String dataString = JSONObject.toJSONString(hashMap);
        if (LogUtils.isLogDebugEnable()) {
            LogUtils.logDAndReport(TAG, "data=" + dataString);
        }
        request.setData(dataString);

        RemoteBusiness remoteBusiness = RemoteBusiness.build(request);
        DAIUserAdapter userAdapter = AdapterHolder.getUserAdapter();
        // The ttid is attached only when a user adapter exists and returns a non-empty value. An
        // empty ttid produces only a warning.
        if (userAdapter != null) {
            String ttid = userAdapter.getTtid();
            if (!TextUtils.isEmpty(ttid)) {
                remoteBusiness.ttid(ttid);
            } else {
                LogUtils.logWAndReport(TAG, "TTID为空！");
            }
        }
        remoteBusiness.showLoginUI(remoteRequestContext.isShowLoginUI());
        remoteBusiness.reqMethod(remoteRequestContext.getMtopMethod());
        remoteBusiness.requestContext = remoteRequestContext;

        if (remoteRequestContext.isUseWua()) {
            remoteBusiness.useWua();
        }

        // 注册回调监听器
        remoteBusiness.addListener(new IRemoteBaseListener() {
            @Override
            public void onSystemError(int requestType, MtopResponse response, Object mtopBaseOutDo) {
                // Every outcome is reported to DaiMonitor under DataChannel/mtop before it is
                // forwarded to the caller's listener, which may be null.
                DaiMonitor.commitFail("DataChannel", "mtop", response.getRetCode(),
                        response.getApi() + ":" + response.getV() + "," + response.getRetMsg(), true);
                if (listener != null)
                    listener.onSystemError(requestType, response, mtopBaseOutDo);
            }
            @Override
            public void onSuccess(int requestType, MtopResponse response, BaseOutDo mtopBaseOutDo, Object o) {
                DaiMonitor.commitSuccess("DataChannel", "mtop");
                if (listener != null)
                    listener.onSuccess(requestType, response, mtopBaseOutDo, o);
            }
            @Override
            public void onError(int requestType, MtopResponse response, Object mtopBaseOutDo) {
                DaiMonitor.commitFail("DataChannel", "mtop", response.getRetCode(),
                        response.getApi() + ":" + response.getV() + "," + response.getRetMsg(), true);
                if (listener != null)
                    listener.onError(requestType, response, mtopBaseOutDo);
            }
        });

        // 发起请求
        remoteBusiness.startRequest(remoteRequestContext.getResponseClass());
    }
}
