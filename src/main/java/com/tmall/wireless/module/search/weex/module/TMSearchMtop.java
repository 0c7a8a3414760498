/*
 * Wraps the Weex mtop module with a response cache keyed by an optional "cacheKey" field in the
 * request options. Both send and request first look the key up in the shared WeexQueryCache and
 * answer from it on a hit. On a miss they forward to the parent module with the success callback
 * wrapped in CachingCallback, which passes the response on and then stores its JSON text under the
 * key. Without a key nothing is read or stored.
 */
package com.tmall.wireless.module.search.weex.module;

import android.text.TextUtils;

import com.alibaba.aliweex.adapter.module.mtop.WXMtopModule;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

/**
 * 该模块用于缓存前端请求的响应数据，有缓存时直接回抛缓存数据
 */
public class TMSearchMtop extends WXMtopModule {

    private static final String CACHE_KEY = "cacheKey";

    @JSMethod
    @Override
    public void send(String options, JSCallback callback) {
        // Empty options end the call without invoking the callback.
        if (TextUtils.isEmpty(options)) {
            return;
        }
        JSONObject jsonObject = JSON.parseObject(options);
        String key = getCacheKey(jsonObject);
        //首先使用缓存的数据回抛
        String value = getCacheValue(key);
        // A hit hands the callback the stored JSON text rather than a response object; for
        // example, a second call with cacheKey "q1" is answered at once without a network request.
        if (!TextUtils.isEmpty(value)) {
            callback.invoke(value);
        } else {
            //request数据后缓存响应数据
            super.send(options, new CachingCallback(key, callback));
        }
    }

    @JSMethod
    @Override
    public void request(JSONObject options, JSCallback onSuccess, JSCallback onFailed) {
        if (options != null) {
            String key = getCacheKey(options);
            String value = getCacheValue(key);
            if (!TextUtils.isEmpty(value)) {
                onSuccess.invoke(value);
            } else {
                // Only onSuccess is wrapped, so failure results are never cached.
                super.request(options, new CachingCallback(key, onSuccess), onFailed);
            }
        }

    }

    private static class CachingCallback implements JSCallback {

        private String cacheKey;
        private JSCallback callback;

        public CachingCallback(String cacheKey, JSCallback callback) {
            this.cacheKey = cacheKey;
            this.callback = callback;
        }

        @Override
        public void invoke(Object data) {
            callback.invoke(data);
            if (!TextUtils.isEmpty(cacheKey)) {
                WeexQueryCache.getInstance().put(cacheKey, JSON.toJSONString(data));
            }
        }

        @Override
        public void invokeAndKeepAlive(Object data) {
            callback.invokeAndKeepAlive(data);
            if (!TextUtils.isEmpty(cacheKey)) {
                WeexQueryCache.getInstance().put(cacheKey, JSON.toJSONString(data));
            }
        }
    }

    private String getCacheKey(JSONObject jsonObject) {
        String key = null;
        if (jsonObject != null) {
            key = jsonObject.getString(CACHE_KEY);
        }
        return key;
    }

    private String getCacheValue(String cacheKey) {
        String result = null;
        if (!TextUtils.isEmpty(cacheKey)) {
            result = WeexQueryCache.getInstance().get(cacheKey);
        }

        return result;
    }
}
