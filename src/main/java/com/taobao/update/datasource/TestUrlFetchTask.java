/*
 * Handles a scanned test URL in the background. A URL containing get_bundle_install_data is not
 * fetched; it is put into a JSON object and passed to the listener registered as testurl, if one
 * exists. Any other URL is fetched over HTTP, and a non-empty response enters the normal
 * addUpdateInfo path with the scan source and no callback.
 */
package com.taobao.update.datasource;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.update.datasource.http.HttpFetcher;

class TestUrlFetchTask extends AsyncTask<Void, Void, Void> {
    final UpdateDataSource dataSource;
    final String url;

    TestUrlFetchTask(UpdateDataSource dataSource, String url) {
        this.dataSource = dataSource;
        this.url = url;
    }

    @Override
    protected Void doInBackground(Void... params) {
        if (url.contains("get_bundle_install_data")) {
            UpdateListener listener = UpdateDataSource.listeners.get("testurl");
            if (listener != null) {
                JSONObject json = new JSONObject();
                json.put("url", url);
                listener.onUpdate(false, json, UpdateConstants.SCAN);
            }
        } else {
            String response = new HttpFetcher().getResponse(url);
            if (!TextUtils.isEmpty(response)) {
                dataSource.addUpdateInfo(response, UpdateConstants.SCAN, null);
            }
        }
        return null;
    }
}
