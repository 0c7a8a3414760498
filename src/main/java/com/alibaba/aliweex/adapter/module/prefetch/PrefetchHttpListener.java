/*
 * Receives the HTTP events of one prefetch request and reports the outcome through the manager's
 * result callback. When the headers arrive, their arrival time and parsed form are stored on the
 * prefetch item. When the request finishes, a 200 or 304 status adds the item to the manager's
 * static list of prefetched items, reports success and commits a success alarm. Any other status
 * reports failure and commits a failure alarm.
 */
package com.alibaba.aliweex.adapter.module.prefetch;

import android.text.TextUtils;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.taobao.weex.adapter.IWXHttpAdapter;
import com.taobao.weex.common.WXRequest;
import com.taobao.weex.common.WXResponse;
import com.taobao.weex.utils.WXLogUtils;

import java.util.List;
import java.util.Map;

class PrefetchHttpListener implements IWXHttpAdapter.OnHttpListener {
    final PrefetchManager manager;
    final WXRequest request;
    final PrefetchManager.PrefetchItem item;
    final String tag;

    PrefetchHttpListener(PrefetchManager manager, WXRequest request, PrefetchManager.PrefetchItem item, String tag) {
        this.manager = manager;
        this.request = request;
        this.item = item;
        this.tag = tag;
    }

    @Override
    public void onHttpFinish(WXResponse response) {
        WXLogUtils.d("WXPrefetchModule", "status code:" + response.statusCode + ", url : " + request.url);
        // Status codes are compared as strings, so a null or empty status also falls into the
        // failure branch.
        if (!"200".equals(response.statusCode) && !"304".equals(response.statusCode)) {
            // A null or empty status is reported as network_failed; otherwise the status itself,
            // such as 404, is the reason.
            manager.resultCallback.onFailed(request.url, TextUtils.isEmpty(response.statusCode) ? "network_failed" : response.statusCode);
            AppMonitor.Alarm.commitFail("Aliweex_JSPrefetch", "task_success", tag, "-4", "network_failed");
        } else {
            // The item is added before the success callback runs, so that callback can already
            // find it among the prefetched items.
            PrefetchManager.prefetchedItems.add(item);
            manager.resultCallback.onSuccess(request.url);
            AppMonitor.Alarm.commitSuccess("Aliweex_JSPrefetch", "task_success", tag);
        }
    }

    @Override
    public void onHttpStart() {

    }

    @Override
    public void onHeadersReceived(int statusCode, Map<String, List<String>> headers) {
        item.receivedTime = System.currentTimeMillis();
        item.headerInfo = PrefetchManager.parseHeaders(headers);
    }

    @Override
    public void onHttpUploadProgress(int uploadProgress) {

    }

    @Override
    public void onHttpResponseProgress(int loadedLength) {

    }
}
