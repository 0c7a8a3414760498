/*
 * Runnable that shows a short toast saying the SD card is unavailable, using the download task's
 * manager context.
 */
package com.taobao.ju.android.betaupdate;

import com.taobao.ju.android.sdk.util.ToastUtil;

class SdcardUnavailableTask implements Runnable {

    final DownloadTask task;

    SdcardUnavailableTask(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ToastUtil.showShortToast(task.manager.context, "sd卡不可用");
    }
}
