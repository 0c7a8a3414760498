// Stand-in for the page prefetch SDK's reader callback type (com.taobao.weaver.prefetch).
package com.taobao.weaver.prefetch;

import com.alibaba.fastjson.JSONObject;

public interface GetPrefetchCallback {
    void onComplete(JSONObject data);

    void onError(String code, String message);
}
