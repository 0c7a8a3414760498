/*
 * Drives a remote log-debugging cycle. When the switch set by setTaskStatus is on,
 * queryTraceStatus sends the device profile from getTraceStatusData on a background AsyncTask, and
 * dealTraceStatus turns the reply into a TaskStatusInfo. A reply with a new session replaces
 * mTraceStatusInfo and, unless its strategy type is OTHERS, triggers queryTaskInfo. That result
 * goes to TLogCommandPareser and, in REALTIME mode, is polled again through pollGetTask on a
 * main-looper Handler. Task replies go back through mtop or ACCS in sendResponse, and all state
 * lives in the singleton's fields, which the AsyncTask callbacks and posted runnables update on
 * the main thread.
 */
package com.taobao.tao.log;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.accs.ACCSManager;
import com.taobao.tao.log.query.RemoteDebugBusiness;
import com.taobao.tao.log.query.TaskStatusInfo;

import mtopsdk.mtop.common.MtopCallback;
import mtopsdk.mtop.common.MtopFinishEvent;
import mtopsdk.mtop.domain.MtopResponse;

public class TaskManager {
    public static final String TAG = TaskManager.class.getSimpleName();
    /**
     * Current trace task. It stays null until a status reply parses, and is cleared when a status
     * query returns null, when a posted poll finds it stopped, or by removeTraceStatus.
     */
    public TaskStatusInfo mTraceStatusInfo;
    /**
     * Created lazily on the main looper by dealTraceStatus and reset to null when a status query
     * returns nothing; pollGetTask schedules nothing while it is null.
     */
    public Handler        mHandler;
    /**
     * Pull switch, false until setTaskStatus sees a "true"; queryTraceStatus starts a query only
     * while this is true.
     */
    private boolean       mTaskStatus     = false;

    /**
     * Guards against a second status query: it is set when one starts and reset only by
     * cleanTraceStatusFlag, so that call must come before the next query.
     */
    private boolean mHasTraceStatus = false;

    private TaskManager() {
    }

    /**
     * Holder idiom: the JVM initialises INSTANCE once, on the first getInstance call, without
     * explicit locking.
     */
    private static class SingletonHolder {
        public final static TaskManager INSTANCE = new TaskManager();
    }

    public static TaskManager getInstance() {

        return SingletonHolder.INSTANCE;
    }

    public void setTaskStatus(Context context, String taskStatus) {
        /**
         * 如果已有存储的开关设置，就以它为准，否则以参数为准。
         * 只有 "true" 和 "false" 会改变状态。
         */
        if (TextUtils.isEmpty(taskStatus) || context == null) {
            // Empty status or null context leaves the switch at its previous value.
            return;
        }
        final SharedPreferences spf = PreferenceManager
            .getDefaultSharedPreferences(context);
        // For example, a stored "false" with argument "true" gives false, and a stored value other
        // than "true" or "false" leaves the switch unchanged.
        if (spf.contains("tlog_pull")) {
            String status = spf.getString(
                "tlog_pull", "false");
            if ("true".equals(status)) {
                mTaskStatus = true;
            } else if ("false".equals(status)) {
                mTaskStatus = false;
            }
        } else {
            if ("true".equals(taskStatus)) {
                mTaskStatus = true;
            } else if ("false".equals(taskStatus)) {
                mTaskStatus = false;
            }
        }
    }

    public void queryTraceStatus(Context context) {
        // With the switch on and no earlier query this starts one AsyncTask; a second call before
        // cleanTraceStatusFlag returns without querying.
        if (mTaskStatus && !mHasTraceStatus) {
            mHasTraceStatus = true;
            new QueryTraceStatus(context).execute();
        }
    }

    public void cleanTraceStatusFlag() {
        mHasTraceStatus = false;
    }

    public void queryTaskInfo(Context context, final String data) {

        // data is the JSON request body; the background step reads only data[0].
        new QueryTaskInfo(context).execute(data);

    }

    public void sendResponse(Context context,
                             String userId,
                             String serviceId,
                             JSONObject response,
                             String taskId) {
        // Only the exact id "mtop" goes through responseTask with the listener below; any other
        // id, including null, is sent over ACCS as bytes in the platform default charset, tagged
        // with taskId.
        if (serviceId != null && serviceId.equals("mtop")) {
            RemoteDebugBusiness.getInstance(context,
                TLogInitializer.getTTID()).responseTask(
                TLogInitializer.getAppVersion(),
                TLogInitializer.getAppkey(), response.toString(),
                new MtopResponseListener());
        } else {
            ACCSManager.sendData(context, userId, serviceId,
                response.toString().getBytes(), taskId);
        }
    }

    public class MtopResponseListener implements MtopCallback.MtopFinishListener {

        @Override
        public void onFinished(MtopFinishEvent mtopFinishEvent, Object o) {
            // 回执结果只做检查，不做进一步处理
            MtopResponse response = mtopFinishEvent.mtopResponse;
            if (response.isApiSuccess()) {
            } else if (response.isSessionInvalid()) {
            } else if (response.isSystemError() || response.isNetworkError() || response
                .isExpiredRequest()
                       || response.is41XResult()
                       || response.isApiLockedResult()
                       || response.isMtopSdkError()) {
            }
        }
    }

    public class QueryTaskInfo extends AsyncTask<String, Void, String> {
        Context mContext;

        public QueryTaskInfo(Context context) {
            this.mContext = context;
        }

        @Override
        protected String doInBackground(String... data) {
            // Runs off the main thread and returns the raw reply string; a null reply reaches
            // onPostExecute as null.
            return RemoteDebugBusiness.getInstance(mContext, TLogInitializer.getTTID())
                                      .queryTaskInfo(TLogInitializer.getAppVersion(),
                                          TLogInitializer.getAppkey(), data[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            // Builds the next poll request: identity fields always, plus taskId and session when a
            // reply arrived, so a null reply still polls again with identity only.
            JSONObject data = new JSONObject();
            try {
                data.put("appKey", TLogInitializer.getAppkey());
                data.put("user", TLogInitializer.getUserNick());
                data.put("deviceId", TLogInitializer.getUTDID());
                if (s != null) {
                    JSONObject taskinfo = JSON.parseObject(s);

                    String session = taskinfo.getString("session");
                    // The whole reply string, not the parsed object, is handed to the command
                    // parser tagged "mtop".
                    TLogCommandPareser.parseCommond(s, null, "mtop");
                    data.put("taskId", taskinfo.getString("taskId"));
                    data.put("session", session);

                }
                TaskManager.getInstance().pollGetTask(mContext, data.toString());
            } catch (Exception e) {
                if (e != null) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Each QueryTaskInfo result calls back here, forming a loop that lasts while the mode is
     * REALTIME, a handler exists and the task is not stopped.
     */
    public void pollGetTask(final Context context, final String data) {
        if (mTraceStatusInfo != null
            && mTraceStatusInfo.getTraceMode() == TaskStatusInfo.TraceMode.REALTIME
            && mHandler != null) {
            // The delay is queryFrequency seconds turned into milliseconds, for example 5 gives
            // 5000 ms.
            mHandler.postDelayed(new Runnable(){

                @Override
                public void run() {
                    // Rechecked when the runnable fires, because the task may have been stopped or
                    // cleared during the delay; a stopped task is dropped so no further poll is
                    // posted.
                    if (mTraceStatusInfo != null && !mTraceStatusInfo.isStop()) {
                        queryTaskInfo(context, data);
                    } else {
                        mTraceStatusInfo = null;
                    }

                }
            }, (mTraceStatusInfo.getStrategy().queryFrequency * 1000));
        }
    }

    public class QueryTraceStatus extends AsyncTask<Void, Void, String> {
        Context mContext;

        public QueryTraceStatus(Context context) {
            this.mContext = context;
        }

        @Override
        protected String doInBackground(Void... data) {
            // The request body is the device profile from getTraceStatusData, built here on the
            // background thread.
            return RemoteDebugBusiness.getInstance(mContext, TLogInitializer.getTTID())
                                      .queryTraceStatusInfo(TLogInitializer.getAppVersion(),
                                          TLogInitializer.getAppkey(),
                                          getTraceStatusData(mContext)
                                              .toString());
        }

        @Override
        protected void onPostExecute(String s) {
            // A null reply clears both the task and the handler, so pollGetTask schedules nothing
            // more until a later reply creates them again.
            if (s != null) {
                TaskStatusInfo newTask = dealTraceStatus(s);
                if (newTask != null) {
                    if (mTraceStatusInfo == null) {
                        mTraceStatusInfo = newTask;
                    } else {
                        String oldSess = mTraceStatusInfo.getSession();
                        String newSess = newTask.getSession();

                        // A matching non-null session means the task is already known, so nothing
                        // is fetched again; a null session on either side counts as new and
                        // replaces the old task.
                        if (oldSess != null && newSess != null && oldSess.equals(newSess)) {
                            return;
                        } else {
                            mTraceStatusInfo = newTask;
                        }
                    }

                    // Only strategies other than OTHERS go on to fetch the task details; without a
                    // strategy the task is stopped.
                    if (mTraceStatusInfo.getStrategy() != null && mTraceStatusInfo.getStrategy().type != TaskStatusInfo.TraceMode.OTHERS && newTask != null) {
                        // Ids are read from newTask, which at this point is also mTraceStatusInfo.
                        String taskId = newTask.getTaskId();
                        String session = newTask.getSession();
                        JSONObject data = new JSONObject();
                        data.put("appKey", TLogInitializer.getAppkey());
                        data.put("user", TLogInitializer.getUserNick());
                        data.put("deviceId", TLogInitializer.getUTDID());
                        data.put("taskId", taskId);
                        data.put("session", session);
                        TaskManager.getInstance().queryTaskInfo(mContext, data.toString());
                    }
                }
            } else {
                mTraceStatusInfo = null;
                mHandler = null;
            }
        }
    }


    /**
     * Empty input, unparsable JSON and a null parse result all give null instead of an exception.
     */
    public TaskStatusInfo dealTraceStatus(String s) {
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        JSONObject traceInfo;
        try {
            traceInfo = JSON.parseObject(s);
        } catch (Exception e) {
            return null;
        }
        if (traceInfo == null) {
            return null;
        }
        return dealTraceStatus(traceInfo);
    }

    /**
     * Besides parsing, this makes sure a main-looper handler exists for later polling; any
     * exception from makeInfo yields null.
     */
    private TaskStatusInfo dealTraceStatus(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        TaskStatusInfo result = null;
        try {
            result = TaskStatusInfo.makeInfo(jsonObject);
            if (result == null) {
                return null;
            }

            if (mHandler == null) {
                mHandler = new Handler(Looper.getMainLooper());
            }

        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    /**
     * Clears only the task; the handler and the query flag keep their values.
     */
    public void removeTraceStatus() {
        mTraceStatusInfo = null;
    }

    /**
     * Most entries are small objects with a value key, and user, device id, model and brand also
     * get a timestamp from the current clock; osVersion instead holds osVersion and extension
     * keys.
     */
    public JSONObject getTraceStatusData(Context context) {

        JSONObject task = new JSONObject();
        task.put("appKey", TLogInitializer.getAppkey());
        task.put("appVersion", TLogInitializer.getAppVersion());

        JSONObject userInfo = new JSONObject();
        userInfo.put("value", TLogInitializer.getUserNick());
        userInfo.put("timestamp", System.currentTimeMillis());
        task.put("userInfo", userInfo);

        JSONObject deviceInfo = new JSONObject();
        deviceInfo.put("value", TLogInitializer.getUTDID());
        deviceInfo.put("timestamp", System.currentTimeMillis());
        task.put("deviceId", deviceInfo);

        JSONObject deviceTypeInfo = new JSONObject();
        deviceTypeInfo.put("value", android.os.Build.MODEL);
        deviceTypeInfo.put("timestamp", System.currentTimeMillis());
        task.put("model", deviceTypeInfo);

        JSONObject deviceBrand = new JSONObject();
        deviceBrand.put("value", android.os.Build.BRAND);
        deviceBrand.put("timestamp", System.currentTimeMillis());
        task.put("brand", deviceBrand);

        JSONObject deviceRomInfo = new JSONObject();
        deviceRomInfo.put("value", android.os.Build.MANUFACTURER);
        task.put("rom", deviceRomInfo);

        JSONObject osVersion = new JSONObject();
        osVersion.put("osVersion", android.os.Build.VERSION.RELEASE);
        osVersion.put("extension", false);
        task.put("osVersion", osVersion);

        JSONObject networkInfo = new JSONObject();
        networkInfo.put("value", LogUtils.getNetWorkType(context));
        task.put("network", networkInfo);

        JSONObject network = new JSONObject();
        network.put("value", LogUtils.getCarrier(context));
        task.put("carrier", network);

        JSONObject proxy = new JSONObject();
        if (TextUtils.isEmpty(System.getProperty("http.proxyHost"))) {
            proxy.put("value", false);
        } else {
            proxy.put("value", true);
        }
        return task;
    }
}
