/*
 * Wraps a caller's write callback. Every outcome is first recorded in the data-channel stats and
 * log with the time elapsed since the write began, then forwarded unchanged. When the inner
 * callback is null, only the recording happens.
 */
package com.tmall.android.dai.internal.datachannel;

import com.tmall.android.dai.DAICallback;
import com.tmall.android.dai.DAIError;
import com.tmall.android.dai.internal.util.DaiMonitor;
import com.tmall.android.dai.internal.util.LogUtils;

class WriteCallback implements DAICallback {

    final DataChannelService service;

    final DataChannelRequest request;
    final DAICallback callback;
    final long startTime;

    WriteCallback(DataChannelService dataChannelService, DataChannelRequest request, long startTime, DAICallback callback) {
        this.service = dataChannelService;
        this.request = request;
        this.startTime = startTime;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object... res) {
        // For queued writes this fires right after enqueue, so the measured time covers queuing,
        // not the later batch upload.
        DaiMonitor.commitDataChannelStat(request, null, System.currentTimeMillis() - startTime);
        LogUtils.logModelAndReport(request.modelName, "异步写入数据成功，耗时：" + (System.currentTimeMillis() - startTime) + "毫秒。");
        if (callback != null) {
            callback.onSuccess(res);
        }
    }

    @Override
    public void onError(DAIError error) {
        DaiMonitor.commitDataChannelStat(request, error, System.currentTimeMillis() - startTime);
        LogUtils.logModelAndReport(request.modelName, "异步写入数据失败，耗时：" + (System.currentTimeMillis() - startTime) + "毫秒，错误码：" + error.errorCode);
        if (callback != null) {
            callback.onError(error);
        }
    }
}
