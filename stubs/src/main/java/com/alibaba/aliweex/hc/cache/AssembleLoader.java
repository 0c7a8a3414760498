// Stand-in for AliWeex's page data loader (com.alibaba.aliweex.hc.cache): a page's async ("seed") data comes from a
// service that no part names, so no page is enabled for it and a request fails at once; fireSuccess/fireFail hand a
// result to the handlers that a request for the url left.
package com.alibaba.aliweex.hc.cache;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AssembleLoader {
    private static final AssembleLoader INSTANCE = new AssembleLoader();
    private final Map<String, Object[]> handlers = new ConcurrentHashMap<String, Object[]>();

    public static class SuccessHandler {
        protected void onSuccess(Object result) {
        }
    }

    public static class FailureHandler {
        protected void onFailure(Object result) {
        }
    }

    public static AssembleLoader getInstance() {
        return INSTANCE;
    }

    public boolean enableRequestAsyncData(String url, boolean prefetch) {
        return false;
    }

    public void requestAsyncData(Context context, boolean prefetch, String url, String userAgent, SuccessHandler success,
            FailureHandler failure) {
        handlers.put(url, new Object[]{success, failure});
        fireFail(url);
    }

    void fireSuccess(String url, JSONObject data) {
        Object[] pair = handlers.remove(url);
        if (pair != null) {
            ((SuccessHandler) pair[0]).onSuccess(data);
        }
    }

    void fireFail(String url) {
        Object[] pair = handlers.remove(url);
        if (pair != null) {
            ((FailureHandler) pair[1]).onFailure(null);
        }
    }
}
