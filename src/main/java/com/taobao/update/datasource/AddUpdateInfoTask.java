/*
 * Parses an update-server JSON response, saves it to the local update store when it reports an
 * update, and hands it on for dispatch. Push (accs) responses are posted to the main looper and
 * later run through DelayedDispatchTask and AcceptedDispatchTask. Every other source goes straight
 * to DispatchUpdateTask on the adapter's thread. The data source's update status is marked as
 * receiving a push for the whole run. The finally block finishes that status and reports the added
 * update types to the callback, even on an early return or an exception.
 */
package com.taobao.update.datasource;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.update.datasource.local.UpdateInfo;
import com.taobao.update.datasource.local.LocalUpdateStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

class AddUpdateInfoTask implements Runnable {
    final UpdateDataSource dataSource;
    final String responseJson;
    final String source;
    final String[] messages;
    final AddUpdateCallback callback;

    AddUpdateInfoTask(UpdateDataSource dataSource, String responseJson, String source, String[] messages, AddUpdateCallback callback) {
        this.dataSource = dataSource;
        this.responseJson = responseJson;
        this.source = source;
        this.messages = messages;
        this.callback = callback;
    }

    @Override
    public void run() {

        // Records which of the dynamic and hotpatch lists the response holds; the callback gets it
        // empty if parsing stops early.
        List<String> addedTypes = new ArrayList<>();
        try {
            dataSource.updateStatus.startReceivePush();

            JSONObject json = JSON.parseObject(responseJson);
            if (json == null || !json.containsKey("data")) {
                return;
            }
            JSONObject data = json.getJSONObject("data");
            boolean hasUpdate = false;
            if (data.containsKey("hasUpdate")) {
                hasUpdate = data.getBoolean("hasUpdate");
            }
            UpdateInfo info = UpdateUtils.convert2UpdateInfo(data, source);
            if (info.updateList.containsKey(UpdateConstants.DYNAMIC)) {
                addedTypes.add(UpdateConstants.DYNAMIC);
            }
            if (info.updateList.containsKey(UpdateConstants.HOTPATCH)) {
                addedTypes.add(UpdateConstants.HOTPATCH);
            }
            if (hasUpdate) {
                LocalUpdateStore.getInstance(UpdateDataSource.sContext).updateData(info);
            }

            if (UpdateConstants.ACCS_SOURCE.equals(source)) {
                // Push messages are dispatched after a random delay: nextInt(60) gives 0 to 59, so
                // a draw of 37 becomes 37000 ms.
                new Handler(Looper.getMainLooper()).postDelayed(
                        new DelayedDispatchTask(this, info),
                        new Random().nextInt(60) * 1000);//accs消息，随机1分钟内
            } else {
                UpdateDataSource.sUpdateAdapter.executeThread(new DispatchUpdateTask(this, info));
            }
        } catch (Throwable e) {
            Log.e("UPDATE-DS", " addUpdateInfo exception ", e);
        } finally {
            if (callback != null) {
                callback.onAdded(addedTypes);
            }
            dataSource.updateStatus.finishReceivePush();
        }
    }
}
