/*
 * Delayed counterpart of the count-triggered upload. enqueue schedules it once per wait period;
 * when it fires it drains whatever is pending and clears the time flag, so a batch smaller than
 * the count threshold still goes out.
 */
package com.tmall.android.dai.internal.datachannel;

import com.tmall.android.dai.internal.util.LogUtils;

import java.util.HashMap;
import java.util.List;

class TimeUploadRunnable implements Runnable {

    final DataUploadManager manager;

    TimeUploadRunnable(DataUploadManager dataUploadManager) {
        this.manager = dataUploadManager;
    }

    @Override
    public void run() {
        List<HashMap<String, String>> items;
        synchronized (DataUploadManager.class) {
            // The count job may already have drained the shared queue; in that case this run only
            // frees the flag.
            if (manager.pending == null || manager.pending.size() <= 0) {
                manager.timeUploadRunning = false;
                return;
            }
            LogUtils.logD("DataUploadMgr", "UploadWaitingRunnable size=" + manager.pending.size());
            try {
                items = manager.buildUploadItems(manager.pending);
            } catch (Exception e) {
                return;
            } finally {
                manager.pending.clear();
                manager.timeUploadRunning = false;
            }
        }
        try {
            manager.uploadBatch(items, null);
        } catch (Exception e) {
            LogUtils.logE("DataUploadMgr", "requestUpdateDatas", e);
        }
    }
}
