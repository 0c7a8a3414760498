/*
 * Background job started when the pending write queue reaches its count threshold. Under the
 * manager's class lock it converts all pending requests to upload maps, empties the queue and
 * clears the count flag, then sends the batch outside the lock.
 */
package com.tmall.android.dai.internal.datachannel;

import com.tmall.android.dai.internal.util.LogUtils;

import java.util.HashMap;
import java.util.List;

class CountUploadRunnable implements Runnable {

    final DataUploadManager manager;

    CountUploadRunnable(DataUploadManager dataUploadManager) {
        this.manager = dataUploadManager;
    }

    @Override
    public void run() {
        List<HashMap<String, String>> items;
        synchronized (DataUploadManager.class) {
            if (manager.pending == null || manager.pending.size() <= 0) {
                manager.countUploadRunning = false;
                return;
            }
            LogUtils.logD("DataUploadMgr", "UploadRunnable size=" + manager.pending.size());
            try {
                items = manager.buildUploadItems(manager.pending);
            } catch (Exception e) {
                return;
            } finally {
                // Runs even when conversion throws, so the queue keeps no items after a failed
                // attempt and the flag is freed for the next enqueue.
                manager.pending.clear();
                manager.countUploadRunning = false;
            }
        }
        try {
            manager.uploadBatch(items, null);
        } catch (Exception e) {
            LogUtils.logE("DataUploadMgr", "requestUpdateDatas", e);
        }
    }
}
