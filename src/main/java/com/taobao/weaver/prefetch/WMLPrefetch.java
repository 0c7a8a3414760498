/*
 * Coordinates data prefetching for URLs: registered handlers are asked in order whether they
 * support a URL, the first supporting one fetches it, and the response is cached under a key built
 * from the URL's host and path. getData reads that cache, and callers asking while a fetch for the
 * key is still running are queued in mPaddingRequestCallbacks and answered when it completes or
 * fails.
 */
package com.taobao.weaver.prefetch;

import android.net.Uri;
import android.text.TextUtils;
import android.util.LruCache;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * WMLPrefetch
 */
public class WMLPrefetch {
    private static WMLPrefetch sInstance;
    private final List<PrefetchHandler> mPrefetchHandlerRegistry = new CopyOnWriteArrayList<>();
    /**
     * Default LruCache sizing counts entries, so at most 20 responses are kept and the least
     * recently used is evicted.
     */
    private LruCache<String, PrefetchDataResponse> mPrefetchDataCache = new LruCache<>(20);
    /**
     * 用于处理正在预请求的数据，如果此时有一个调用去获取数据，则等待请求结束立刻返回
     */
    public Map<String, List<GetPrefetchCallback>> mPaddingRequestCallbacks = new ConcurrentHashMap<>();

    private WMLPrefetch() {

    }

    public static WMLPrefetch getInstance() {
        if (sInstance == null) {
            synchronized (WMLPrefetch.class) {
                if (sInstance == null) {
                    sInstance = new WMLPrefetch();
                }
            }
        }
        return sInstance;
    }

    /**
     * 注册预请求的Handler
     *
     * @param handler prefetchHandler
     */
    public void registerHandler(PrefetchHandler handler) {
        mPrefetchHandlerRegistry.add(handler);
    }

    /**
     * 移除外部业务的handler
     *
     * @param handler prefetchHandler
     */
    public void removeHandler(PrefetchHandler handler) {
        mPrefetchHandlerRegistry.remove(handler);
    }

    public String prefetchData(String url, Map<String, Object> params) {
        PrefetchHandler matchHandler = null;
        WMLPrefetchDecision wmlPrefetchDecision = null;

        // Handlers are asked in registration order: NOT_SUPPORTED moves on, CUSTOMIZED stops the
        // search with no handler so nothing is fetched here, and SUPPORTED selects that handler.
        for (PrefetchHandler handler : mPrefetchHandlerRegistry) {
            wmlPrefetchDecision = handler.isSupported(url, params);

            if (wmlPrefetchDecision.status == PrefetchType.NOT_SUPPORTED){
                continue;
            }

            if (wmlPrefetchDecision.status == PrefetchType.CUSTOMIZED){
                break;
            }

            if (wmlPrefetchDecision.status == PrefetchType.SUPPORTED){
                matchHandler = handler;
                break;
            }
        }

        if (matchHandler != null && wmlPrefetchDecision!= null) {
            // Host H and path /p give "H/p", with query and fragment dropped, so URLs differing
            // only in query share a key; a null host gives "null/p", and an externalKey k turns
            // the key into "H/p#k".
            String matchedKey = getMatchingUrl(url);
            if (!TextUtils.isEmpty(wmlPrefetchDecision.externalKey)){
                matchedKey += "#"+wmlPrefetchDecision.externalKey;
            }
            // The waiting list exists before the request starts, so getData calls made during the
            // fetch queue up instead of failing with not hit.
            mPaddingRequestCallbacks.put(matchedKey,new CopyOnWriteArrayList<GetPrefetchCallback>());

            PrefetchDataCallback prefetchDataCallback = new BasePrefetchDataCallback(matchedKey) {
                @Override
                public void onComplete(PrefetchDataResponse response) {
                    // Data is cached before the waiters are drained, so each getData below hits
                    // the cache and passes the same expiry and usage checks as any other read.
                    storePrefetchData(this.storageKey,response);

                    // 完成后触发回调
                    List<GetPrefetchCallback> paddingCallbacks = mPaddingRequestCallbacks.remove(this.storageKey);
                    if (paddingCallbacks != null){
                        for (GetPrefetchCallback getPrefetchCallback : paddingCallbacks) {
                            getData(this.storageKey,getPrefetchCallback);
                        }
                    }
                }

                @Override
                public void onError(String errorCode, String errorMsg) {
                    // 通知等待中的调用本次请求失败
                    List<GetPrefetchCallback> paddingCallbacks = mPaddingRequestCallbacks.remove(this.storageKey);
                    if (paddingCallbacks != null){
                        for (GetPrefetchCallback getPrefetchCallback : paddingCallbacks) {
                            getPrefetchCallback.onError(errorCode,errorMsg);
                        }
                    }
                }
            };

            return matchHandler.prefetchData(url,params, prefetchDataCallback);
        }
        return null;
    }

    private abstract class BasePrefetchDataCallback implements PrefetchDataCallback{
        public String storageKey;

        public BasePrefetchDataCallback(String storageKey){
            this.storageKey = storageKey;
        }
    }

    /**
     * 用于存储外部业务数据
     *
     * @param key key
     * @param dataResponse dataResponse
     */
    public void storePrefetchData(String key,PrefetchDataResponse dataResponse){
        // A null response is ignored; the expiry time is reset as the response is stored.
        if (dataResponse != null){
            dataResponse.updateExpiredTime();
            mPrefetchDataCache.put(key,dataResponse);
        }
    }

    private String getMatchingUrl(String url) {
        Uri uri = Uri.parse(url);
        // 利用host，path作为key
        return uri.getHost() + uri.getPath();
    }

    /**
     * 获取预请求的缓存数据，未命中时若请求仍在进行则等待其结束
     *
     * @param url url
     * @param callback callback
     */
    public void getData(String url, GetPrefetchCallback callback) {
        // Lookups use the storage key built in prefetchData, not the raw URL, so callers must pass
        // the same host-plus-path form.
        PrefetchDataResponse cacheData = mPrefetchDataCache.get(url);
        if (cacheData != null) {
            // Error codes: -1 expired and -2 over the usage limit, both removing the entry; -3
            // means nothing is cached and no fetch is pending.
            if (cacheData.hasExpired()) {
                callback.onError("-1", "data has expired");
                mPrefetchDataCache.remove(url);
            } else if (cacheData.overLimit()) {
                callback.onError("-2", "usage over limit");
                mPrefetchDataCache.remove(url);
            } else {
                callback.onComplete(cacheData.data);
                cacheData.markHit();
            }
        } else {
            if (mPaddingRequestCallbacks.containsKey(url)) {
                List<GetPrefetchCallback> callbacks = mPaddingRequestCallbacks.get(url);
                // The list can be removed by onComplete or onError between containsKey and get; a
                // null list falls through to not hit.
                if (callbacks != null) {
                    callbacks.add(callback);
                    return;
                }
            }
            callback.onError("-3", "not hit");
        }
    }
}
