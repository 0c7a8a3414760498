/*
 * Serves intercepted web resources from a disk cache. getCachedWebResource returns a cached
 * response on a hit; on a miss it returns a response right away that wraps a CacheResInputStream
 * and submits a DownloadTask to fill that stream later; with forceRefresh it downloads on the
 * calling thread instead. The singleton builds the cache in its constructor and initialises it in
 * the background; without an application context cache stays null and every lookup returns null.
 * An executor can be injected through init or initWithWVThreadPool, otherwise a single-thread pool
 * is created on the first miss.
 */
package com.taobao.ju.android.common.web;

import android.content.Context;
import android.os.AsyncTask;
import android.taobao.windvane.thread.WVThreadPool;
import android.webkit.WebResourceResponse;

import anetwork.channel.Network;
import anetwork.channel.Request;
import anetwork.channel.Response;
import anetwork.channel.degrade.DegradableNetwork;
import anetwork.channel.entity.RequestImpl;

import com.taobao.ju.android.common.web.cache.DiskBasedCache;
import com.taobao.ju.android.common.web.cache.DiskBasedCache.CacheEntry;
import com.taobao.ju.android.common.web.cache.ICache;
import com.taobao.ju.android.common.web.util.LogUtil;
import com.taobao.ju.android.sdk.SdkContext;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * web 资源的磁盘缓存管理，未命中时异步下载
 */
public class WebResourceCacheManager {
    /**
     * While false, misses go through the deferred asynchronous download and already-cached URLs
     * are not fetched again.
     */
    private static boolean forceRefresh = false;
    ICache cache;
    /**
     * Used as the directory name for both the external and the internal cache location.
     */
    private static String cacheDirName = "web_cache";
    private ExecutorService executor;

    private WebResourceCacheManager() {
    	Context context = SdkContext.getApplication();
    	if(context==null){
			LogUtil.d("WebResourceCacheManager", "context is null, disable web res cache.") ;
    	}else {
			// External app storage is preferred; it can be null when that storage is unavailable,
			// and then the private internal directory is used.
			File cacheDir = context.getApplicationContext().getExternalFilesDir(cacheDirName);
			if (cacheDir == null) {
				cacheDir = context.getDir(cacheDirName, Context.MODE_PRIVATE);
			}
			cache = new DiskBasedCache(cacheDir);
			new AsyncTask<Void, Void, Void>(){

				@Override
				protected Void doInBackground(Void... params) {
					// Runs cache.init off the calling thread; lookups can arrive before it
					// finishes.
					cache.init();
					return null;
				}
			}.execute();
		}
    }

    public static WebResourceCacheManager getInstance() {
        // Holder idiom: the instance is built on the first getInstance or init call, and the JVM's
        // class initialisation makes that creation happen only once.
        return InstanceHolder.INSTANCE;
    }

    public static void evictCache(){
    	if(WebResourceCacheManager.getInstance().cache!=null){
    		WebResourceCacheManager.getInstance().cache.clear();
    	}
    }

    private static class InstanceHolder {
        static final WebResourceCacheManager INSTANCE = new WebResourceCacheManager();
    }

    public WebResourceResponse getCachedWebResource(String uaString, String url) {
        if (cache == null) {
            return null;
        }
        CacheConfig configuration = CacheConfig.getsInstance();

        // Suffix filter first, then the host rules in order; the first matching rule decides, and
        // when none match null is returned so the WebView loads the resource itself.
        if (WebCacheUtils.isMathSuffix(configuration.suffixList, url)) {
            for (WebCacheRule cacheRule : configuration.cacheRules) {
                if (WebCacheUtils.isMatchHost(uaString, url, cacheRule)) {
                    CacheEntry entry = (CacheEntry) cache.get(url);
                    if (entry != null) {//命中缓存
                        // MIME type comes from the URL extension and charset from the stored
                        // entry.
                        return new WebResourceResponse(WebCacheUtils.getMimeType
                                (url), entry.getCharset(), entry.inputStream);
                    } else {
                        if (forceRefresh) {//强制更新
                            downloadSync(url);//同步下载
                            entry = (CacheEntry) cache.get(url);
                            if (entry != null) {
								LogUtil.i("WebResourceCacheManager" ,"download success ,url --> " + url);
                               return new WebResourceResponse(WebCacheUtils.getMimeType
                                        (url), entry.getCharset(), entry.inputStream);
                            }else{
                                return null;
                            }
                        } else {//未命中，异步下载
                            CacheResInputStream deferredResponseStream = new CacheResInputStream(url);
                            // UTF-8 is only a provisional encoding; DownloadTask sets the entry's
                            // charset on this response once the download finishes.
                            WebResourceResponse response = new WebResourceResponse(WebCacheUtils.getMimeType(url), "utf-8", deferredResponseStream);
                            submitDownload(deferredResponseStream, response);
                            return response;
                        }
                    }
              	} 
            }
        }
        return null;
    }

    /**
     * 使用 WVThreadPool 内部的线程池
     */
    public static void initWithWVThreadPool(){
        WVThreadPool wvThreadPool = WVThreadPool.getInstance();
        try {
            // Reads the pool's private "executor" field through reflection; any failure is
            // swallowed and the executor is left as it was, so submitDownload falls back to its
            // own pool.
            Field field =  wvThreadPool.getClass().getDeclaredField("executor");
            field.setAccessible(true);
            ExecutorService executor = (ExecutorService)field.get(wvThreadPool);
            init(executor);
        } catch (Exception e) {
        }
    }

    public static void init(ExecutorService executor){
        // Sets the singleton's executor directly; calling it after the fallback pool exists
        // replaces that pool.
        InstanceHolder.INSTANCE.executor = executor;
    }

    private void submitDownload(CacheResInputStream deferredResponseStream, WebResourceResponse response) {
        if (executor == null) {
            // One core and one max thread with an unbounded queue, so background downloads run one
            // at a time in submit order.
            executor = new ThreadPoolExecutor(1, 1, 500L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
        }
        executor.submit(new DownloadTask(deferredResponseStream, response));
    }

    private void downloadSync(String url) {
        (new DownloadTask(url)).run();
    }

    private class DownloadTask implements Runnable {

        private CacheResInputStream streamResponse;
        private String url;
        /**
         * Weak so a pending download does not keep the response alive; if it has been collected,
         * the encoding update is skipped.
         */
        private WeakReference<WebResourceResponse> responseRef;

        public DownloadTask(String url) {
            this.url = url;
        }

        public DownloadTask(CacheResInputStream streamResponse, WebResourceResponse webResourceResponse) {
            this.streamResponse = streamResponse;
            this.responseRef = new WeakReference<WebResourceResponse>(webResourceResponse);
            this.url = streamResponse.getUrl();
        }

        @Override
        public void run() {
            CacheEntry entry = null;
            try {
                // The network is skipped when the URL is already cached, unless forceRefresh is
                // set.
                if (forceRefresh || !cache.contain(url)) {
                    LogUtil.d("WebResDownloader", "startToDownload,url --> " + url);
                    long start = System.currentTimeMillis();
                    Network mDegradableNetwork = new DegradableNetwork(SdkContext.getApplication());
                    Request request = new RequestImpl(url);
                    request.setMethod("GET");
                    // 30-second connect and read timeouts; a timeout surfaces as an exception
                    // caught below.
                    request.setConnectTimeout(30000);
                    request.setReadTimeout(30000);
                    byte[] data = null;

                    Response response = mDegradableNetwork.syncSend(request, null);
                    data = response.getBytedata();
                    entry = new CacheEntry();
                    Map<String, List<String>> map = response.getConnHeadFields();
                    if (map != null) {
                        // Keeps only the first value of each header and drops null keys and empty
                        // value lists.
                        Map<String, String> fileMap = new HashMap<String, String>();
                        for (Map.Entry<String, List<String>> item : map.entrySet()) {
                            if (item.getKey() != null && item.getValue() != null && !item.getValue().isEmpty())
                                fileMap.put(item.getKey(), item.getValue().get(0));
                        }
                        entry.responseHeaders = fileMap;
                    }

                    boolean foundETag = false;
                    boolean foundContentType = false;
                    String contentType = "";

                    // Iterate over all of the response headers
                    if (entry.responseHeaders != null) {
                        for (Map.Entry<String, String> header : entry.responseHeaders.entrySet()) {
                            // Header keys are matched without regard to case, and the loop stops
                            // once both ETag and Content-Type are found.
                            if (foundETag && foundContentType) {
                                break;
                            }
                            if ("ETag".equalsIgnoreCase(header.getKey())) {
                                entry.etag = header.getValue();
                                foundETag = true;
                            }
                            if ("Content-Type".equalsIgnoreCase(header.getKey())) {
                                contentType = header.getValue();
                                foundContentType = true;
                            }
                        }
                    }
                    entry.data = data;
                    // Only cached for a success status whose Content-Type matches the config; the
                    // deferred stream gets the data either way.
                    int statusCode = response.getStatusCode();
                    // Only 2xx responses with an allowed Content-Type are stored; failed or
                    // unlisted responses still reach the waiting stream through entry.
                    if (statusCode >= 200 && statusCode < 300 && isCacheableContentType(contentType)) {
                        cache.put(url, entry);
                    }

                    long cost = System.currentTimeMillis() - start;
                    LogUtil.i("WebResourceCacheManager", "download resource with url[", url, "] cost time: ", cost);
                }
            } catch (Exception e) {
                LogUtil.i("WebResourceCacheManager", "download resource with url[", url, "] fail");
                LogUtil.e("perform request error", e);
            } finally {
                // The finally block always completes the deferred stream, even after an exception:
                // null when no entry was built, otherwise the entry's stream or a stream over its
                // bytes.
                if (streamResponse != null) {
                    if (entry == null) {
                        streamResponse.setInputStream(null);
                    } else {
                        if (responseRef.get() != null) {
                            responseRef.get().setEncoding(entry.getCharset());
                        }
                        if (entry.inputStream != null) {
                            streamResponse.setInputStream(entry.inputStream);
                        } else if (entry.data != null) {
                            streamResponse.setInputStream(new ByteArrayInputStream(entry.data));
                        }
                    }
                }
            }
        }
    }

    /**
     * Null content type is never cacheable; a null configured list allows every type; otherwise a
     * case-insensitive substring match is used, e.g. "Text/CSS; charset=utf-8" matches "text/css".
     */
    private boolean isCacheableContentType(String contentType) {
        if (contentType == null) {
            return false;
        }
        CacheConfig configuration = CacheConfig.getsInstance();
        String[] contentTypes = configuration.contentTypeList;
        if (contentTypes == null) {
            return true;
        }
        for (String s : contentTypes) {
            if (contentType.toLowerCase().contains(s)) {
                return true;
            }
        }
        return false;
    }
}
