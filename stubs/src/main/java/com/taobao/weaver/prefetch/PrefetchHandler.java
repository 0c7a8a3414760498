// Stand-in for the page prefetch SDK's handler type (com.taobao.weaver.prefetch).
package com.taobao.weaver.prefetch;

import java.util.Map;

public interface PrefetchHandler {
    WMLPrefetchDecision isSupported(String url, Map<String, Object> params);

    String prefetchData(String url, Map<String, Object> params, PrefetchDataCallback callback);
}
