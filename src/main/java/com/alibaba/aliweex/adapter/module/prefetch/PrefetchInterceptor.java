/*
 * Rewrites outgoing network requests so that a request matching a stored prefetch request is sent
 * to the prefetch URL instead. registerSelf adds one instance to the network interceptor chain.
 * For each request, intercept checks the thread, the remote switch, the URL and the headers, then
 * asks PrefetchManager for a match among its stored requests. It rebuilds the request only when
 * the matched URL is non-empty and differs from the original; every other path proceeds with the
 * request unchanged.
 */
package com.alibaba.aliweex.adapter.module.prefetch;

import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import anetwork.channel.interceptor.Callback;
import anetwork.channel.interceptor.Interceptor;
import anetwork.channel.interceptor.InterceptorManager;

import com.taobao.weex.utils.WXLogUtils;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;

/**
 * 预请求拦截器，当有预请求的 url 命中的时候，把请求的 url 替换成预请求的 url
 */

public class PrefetchInterceptor implements Interceptor {

    private IRemoteConfig remoteConfig = new RemoteConfigImpl();

    /**
     * A failure to register is logged rather than thrown, so the app keeps running without URL
     * substitution.
     */
    public static void registerSelf() {
        try {
            InterceptorManager.addInterceptor(new PrefetchInterceptor());
        } catch (Exception e) {
            WXLogUtils.e(e.getMessage());
        }
    }

    /**
     * Private, so instances are created only through registerSelf.
     */
    private PrefetchInterceptor() {
    }

    @Override
    public Future intercept(Chain chain) {
        anet.channel.request.b request = chain.request();
        Callback callback = chain.callback();
        // The switch is read from remote config on every request, so turning it off takes effect
        // without unregistering the interceptor.
        if (Looper.myLooper() == Looper.getMainLooper() || !remoteConfig.isSwitchOn()) {
            //只处理非主线程中的请求
            //若是开关关闭，则不生效
            return chain.proceed(request, callback);
        }
        if (request == null || TextUtils.isEmpty(request.getUrlString())) {
            return chain.proceed(request, callback);
        }
        Map<String, String> headers = request.getHeaders();
        // A request with no header map, or with f-refer set to "weex", is eligible; a header map
        // without f-refer, or with any other value, passes through unchanged.
        if (headers == null || "weex".equals(headers.get("f-refer"))) {
            boolean findRealUrl = false;
            String originalUrl = request.getUrlString();
            String requestUrl = originalUrl;
            Set<PrefetchManager.PrefetchRequest> preRequestUrls = PrefetchManager.getPrefetchRequests();
            // 先拿原 url 去替换预请求的 url, 如果有预请求的 url 命中, 则 url 被替换成预请求的 url
            String newUrl = findPrefetchUrl(originalUrl, preRequestUrls);
            // A null or empty result means no match, and an equal URL would leave the request
            // unchanged, so neither case rebuilds the request.
            if (!TextUtils.isEmpty(newUrl) && !originalUrl.equals(newUrl)) {
                // 原 url 用预请求的 url 替换掉
                findRealUrl = true;
                requestUrl = newUrl;
            }

            //如果查询不到预请求的 url 则走原来的链路
            if (findRealUrl) {
                //如果查询到预请求的 url，则把这个 url 放到 request 里面
                return chain.proceed(request.newBuilder().setUrl(requestUrl).build(), callback);
            }
        }
        return  chain.proceed(request, callback);
    }

    @Nullable
    @VisibleForTesting
    static String findPrefetchUrl(@NonNull String url, @NonNull Set<PrefetchManager.PrefetchRequest> requestSet) {
        PrefetchManager.PrefetchRequest targetRequest = PrefetchManager.findRequest(url, requestSet);
        if (targetRequest != null) {
            return targetRequest.url;
        }

        return null;
    }
}
