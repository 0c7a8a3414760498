/*
 * Network loading contract: the timeouts are set first, then load reports through FinishCallback
 * with either response data or an exception.
 */
package com.taobao.phenix.loader.network;

import com.taobao.phenix.entity.ResponseData;

import java.util.Map;
import java.util.concurrent.Future;

public interface HttpLoader {
    void connectTimeout(int timeout);

    void readTimeout(int timeout);

    Future<?> load(String url, Map<String, String> extras, FinishCallback callback);

    interface FinishCallback {
        void onFinished(ResponseData data);
        void onError(Exception e);
    }
}
