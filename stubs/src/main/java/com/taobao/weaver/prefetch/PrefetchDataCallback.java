// Stand-in for the page prefetch SDK's callback type (com.taobao.weaver.prefetch).
package com.taobao.weaver.prefetch;

public interface PrefetchDataCallback {
    void onComplete(PrefetchDataResponse response);

    void onError(String code, String message);
}
