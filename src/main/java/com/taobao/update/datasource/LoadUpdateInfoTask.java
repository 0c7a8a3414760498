/*
 * Runs off the main thread to act on a scanned update URL. URLs containing
 * "get_bundle_install_data" are not fetched; instead the URL is queued for the "testurl" listener.
 * Any other URL is fetched over HTTP, and a non-empty body goes to the data source as scan-sourced
 * update info.
 */
package com.taobao.update.datasource;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.taobao.update.datasource.http.HttpFetcher;
import com.taobao.update.types.PatchType;

class LoadUpdateInfoTask extends AsyncTask<Void, Void, Void> {
    final UpdateDataSource dataSource;
    final String url;

    LoadUpdateInfoTask(UpdateDataSource dataSource, String url) {
        this.dataSource = dataSource;
        this.url = url;
    }

    @Override
    protected Void doInBackground(Void... unused) {
        if (url.contains("get_bundle_install_data")) {
            UpdateListener listener = UpdateDataSource.listeners.get("testurl");
            if (listener != null) {
                // 启动task，通知扫码启动
                UpdateTaskQueue.instance().add(
                        new UpdateTask(
                                PatchType.TESTURL,
                                new UrlUpdateNotifyTask(this, listener, listener),
                                UpdateConstants.SCAN,
                                false));
            }
            if (dataSource.isRunning()) {
                dataSource.handleMessageInUI("已经有更新正在运行中");
            } else {
                // Message 2 has no obj, so UpdateMessageHandler skips data handling and only runs
                // the task queue, which executes the task queued above.
                dataSource.handler.obtainMessage(2).sendToTarget();
            }
        } else {
            // 通过网络获取更新信息
            HttpFetcher fetcher = new HttpFetcher();
            // getResponse gives null on error and "" on a non-200 status; the isEmpty check skips
            // both.
            String response = fetcher.getResponse(url);
            if (!TextUtils.isEmpty(response)) {
                // 解析更新信息
                dataSource.addUpdateInfo(response, UpdateConstants.SCAN, null);
            }
        }
        return null;
    }
}
