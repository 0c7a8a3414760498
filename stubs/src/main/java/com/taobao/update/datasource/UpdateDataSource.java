// Stand-in for the self-update SDK's data source com.taobao.update.datasource.UpdateDataSource (the start also called
// it by a short name, f): asks the server for the update data of this app's version (mtop.update.check.get), keeps
// it while it is fresh (LocalUpdateStore, UpdateStatus), and hands each type's data (main: a new apk, hotpatch, ...)
// to the listener registered for it, through the held tasks of this package.
package com.taobao.update.datasource;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.taobao.update.adapter.a_2;
import com.taobao.update.datasource.local.LocalUpdateStore;
import com.taobao.update.datasource.local.UpdateInfo;
import com.taobao.update.types.PatchType;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;

public class UpdateDataSource {

    private static final UpdateDataSource instance = new UpdateDataSource();

    static Context sContext;
    static a_2 sUpdateAdapter;
    static final Map<String, UpdateListener> listeners = new ConcurrentHashMap<String, UpdateListener>();

    final UpdateStatus updateStatus = new UpdateStatus();
    Handler handler;
    boolean enabled = true;
    volatile boolean updating;
    private String group;
    private String ttid;
    private int updateFrequency;

    public static UpdateDataSource getInstance() {
        return instance;
    }

    public void init(Context context, String group, String ttid, boolean isOutApk, a_2 adapter) {
        sContext = context.getApplicationContext();
        sUpdateAdapter = adapter;
        this.group = group;
        this.ttid = ttid;
        handler = new UpdateMessageHandler(this, Looper.getMainLooper());
        updating = false;
    }

    public void registerListener(String type, UpdateListener listener) {
        listeners.put(type, listener);
    }

    public void setUpdateFrequency(int frequency) {
        updateFrequency = frequency;
    }

    /** The kept data while it is fresh; else, when fetch is set, the server's answer for this version (kept if it has one). */
    public DataResult<UpdateInfo> getRecentData(boolean fetch) {
        UpdateInfo info = sContext == null ? null : LocalUpdateStore.getInstance(sContext).getData();
        if (!fetch || updateStatus.isLocalDataValid(info)) {
            return new DataResult<UpdateInfo>(info);
        }
        JSONObject params = new JSONObject();
        params.put("group", group);
        params.put("ttid", ttid);
        params.put("appVersion", UpdateUtils.getVersionName());
        params.put("hotpatchVersion", UpdateUtils.getHotPatchVersion());
        MtopRequest request = new MtopRequest();
        request.setApiName("mtop.update.check.get");
        request.setVersion("1.0");
        request.setData(params.toJSONString());
        MtopResponse response = Mtop.instance(sContext).build(request, ttid).syncRequest();
        if (!response.isApiSuccess()) {
            return new DataResult<UpdateInfo>(null);
        }
        JSONObject data = com.alibaba.fastjson.JSON.parseObject(new String(response.getBytedata(),
                StandardCharsets.UTF_8)).getJSONObject("data");
        UpdateInfo fetched = UpdateUtils.convert2UpdateInfo(data, UpdateConstants.MTOP_SOURCE);
        fetched.lastUpdateTime = System.currentTimeMillis();
        if (data.getBooleanValue("hasUpdate")) {
            LocalUpdateStore.getInstance(sContext).updateData(fetched);
        }
        return new DataResult<UpdateInfo>(fetched);
    }

    /** Hands the recent data on to the listeners; a check asked for while one runs is told so. */
    public void startUpdate(boolean background, boolean fromPush) {
        if (updating) {
            if (!background) {
                handleMessageInUI("已经有更新正在运行中");
            }
            return;
        }
        updating = true;
        sUpdateAdapter.executeThread(new RecentDataDispatcher(this, background));
    }

    /** A dynamic-deploy plan scanned from a code: its data is the server's for that plan. */
    public void addUpdateInfo(String planId) {
        new LoadUpdateInfoTask(this, planId).execute();
    }

    void addUpdateInfo(String responseJson, String source, AddUpdateCallback callback) {
        sUpdateAdapter.executeThread(new AddUpdateInfoTask(this, responseJson, source, null, callback));
    }

    void dispatchUpdate(UpdateInfo info, boolean isAccs, String... messages) {
        handler.obtainMessage(isAccs ? 0 : 1, info).sendToTarget();
    }

    /** Queues a notice to each type's listener. */
    void onPriorityReceivedData(UpdateInfo info, boolean background, UpdateStatus status, String from) {
        for (PatchType type : PatchType.values()) {
            UpdateInfo.UpdateData data = info.updateList.get(type.getKey());
            UpdateListener listener = listeners.get(type.getKey());
            if (data != null && data.valid && listener != null) {
                UpdateTaskQueue.instance().add(new UpdateTask(type,
                        new UpdateNotifyTask(this, listener, listener, type, background, data), from, background));
            }
        }
    }

    boolean isRunning() {
        return UpdateTaskQueue.instance().isRunning() || updateStatus.isUpdating();
    }

    boolean validateUpdateInfo(UpdateInfo info) {
        return info != null && info.updateList != null && !info.updateList.isEmpty();
    }

    void handleMessageInUI(String message) {
        new Handler(Looper.getMainLooper()).post(new ToastShowTask(this, message));
    }

    /** A type whose listener failed is dropped from the kept data. */
    void onPatchFailed(UpdateInfo.UpdateData data, PatchType type) {
        UpdateInfo info = LocalUpdateStore.getInstance(sContext).getData();
        if (info != null && info.updateList.remove(type.getKey()) != null) {
            LocalUpdateStore.getInstance(sContext).updateData(info);
        }
    }

    public void clearCache() {
        LocalUpdateStore.getInstance(sContext).updateData(null);
    }
}
