/*
 * Ends a data channel write started by DataChannelWriteClickListener. On either outcome it closes
 * the loading dialog and shows the time since the click; on failure it also adds the error
 * message.
 */
package com.tmall.android.dai.internal.test;

import com.tmall.android.dai.DAICallback;
import com.tmall.android.dai.DAIError;

/**
 * 写入数据的回调
 */
class WriteDataCallback implements DAICallback {
    final DataChannelWriteClickListener activity;
    /**
     * The click time captured just before writeData; both callbacks subtract it from the current
     * time.
     */
    final long start;

    WriteDataCallback(DataChannelWriteClickListener activity,
                      long start) {
        this.activity = activity;
        this.start = start;
    }

    @Override
    public void onSuccess(Object... dataObjects) {
        // 关闭loading
        activity.activity.dismissLoadingDialog();

        // 计算执行时间
        long time = System.currentTimeMillis() - start;

        // 显示结果
        activity.activity.showResultDialog("写入成功。耗时：" + time + "毫秒");
    }

    @Override
    public void onError(DAIError error) {
        // 关闭loading
        activity.activity.dismissLoadingDialog();

        // 计算执行时间
        long time = System.currentTimeMillis() - start;

        // 显示结果
        activity.activity.showResultDialog("写入失败。耗时：" + time + "毫秒\n错误信息：\n" + error.getMessage());
    }
}
