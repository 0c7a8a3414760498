/*
 * Bridges the asynchronous read path to syncReadData. Each outcome is stored in the shared
 * one-slot array and reported with the milliseconds elapsed since startTime; a latch countdown
 * then releases the waiting caller.
 */
package com.tmall.android.dai.internal.datachannel;

import com.tmall.android.dai.DAICallback;
import com.tmall.android.dai.DAIError;
import com.tmall.android.dai.internal.util.DaiMonitor;
import com.tmall.android.dai.internal.util.LogUtils;

import java.util.concurrent.CountDownLatch;

class SyncReadCallback implements DAICallback {

    final DataChannelService service;

    final Object[] result;
    final CountDownLatch latch;
    final long startTime;
    final DataChannelRequest request;

    SyncReadCallback(DataChannelService dataChannelService, Object[] result, DataChannelRequest request, long startTime, CountDownLatch latch) {
        this.service = dataChannelService;
        this.result = result;
        this.request = request;
        this.startTime = startTime;
        this.latch = latch;
    }

    @Override
    public void onSuccess(Object... res) {
        if (res != null && res.length > 0) {
            // Only the first value is kept; the list from the remote result or the cache becomes
            // the caller's return value.
            result[0] = res[0];
        }
        DaiMonitor.commitDataChannelStat(request, null, System.currentTimeMillis() - startTime);
        LogUtils.logModelAndReport(request.modelName, "同步读取数据成功，耗时：" + (System.currentTimeMillis() - startTime) + "毫秒, 结果=" + result[0]);
        latch.countDown();
    }

    @Override
    public void onError(DAIError error) {
        if (error != null) {
            // A null error leaves the slot empty, so the blocked caller returns null instead of
            // throwing.
            result[0] = error;
        }
        DaiMonitor.commitDataChannelStat(request, error, System.currentTimeMillis() - startTime);
        LogUtils.logModelAndReport(request.modelName, "同步读取数据失败，耗时：" + (System.currentTimeMillis() - startTime) + "毫秒, 错误码=" + (error != null ? error.errorCode : null));
        latch.countDown();
    }
}
