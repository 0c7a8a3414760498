// Stand-in for AliWeex's link prefetch manager (com.alibaba.aliweex.adapter.module.prefetch): a page's url and its
// dependencies are fetched ahead (the held PrefetchTask: at once on the manager's executor, or when the thread is
// idle) through the Weex bundle http adapter (TBWXHttpAdapter); each url fetched is kept with its arrival time and
// headers, and its result goes to the caller's callback on the main thread (PrefetchListener); a request
// interceptor looks a fetched url up by its address and query (findRequest).
package com.alibaba.aliweex.adapter.module.prefetch;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.taobao.weex.adapter.TBWXHttpAdapter;
import com.taobao.weex.common.WXRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class PrefetchManager {
    static final Set<PrefetchItem> prefetchedItems = Collections.newSetFromMap(new ConcurrentHashMap<PrefetchItem, Boolean>());
    final Executor executor = Executors.newSingleThreadExecutor();
    final ResultCallback resultCallback;

    public interface ResultCallback {
        void onSuccess(String url);

        void onFailed(String url, String reason);
    }

    static class PrefetchItem {
        final String url;
        long receivedTime;
        Map<String, String> headerInfo;

        PrefetchItem(String url) {
            this.url = url;
        }
    }

    /** A url fetched ahead, as a request interceptor looks it up. */
    static class PrefetchRequest {
        final String url;

        PrefetchRequest(String url) {
            this.url = url;
        }
    }

    static Set<PrefetchRequest> getPrefetchRequests() {
        Set<PrefetchRequest> requests = new HashSet<PrefetchRequest>();
        for (PrefetchItem item : prefetchedItems) {
            requests.add(new PrefetchRequest(item.url));
        }
        return requests;
    }

    /** The request fetched ahead for a url: the same address with the same query parameters, in any order. */
    static PrefetchRequest findRequest(String url, Set<PrefetchRequest> requests) {
        Uri asked = Uri.parse(url);
        for (PrefetchRequest request : requests) {
            Uri fetched = Uri.parse(request.url);
            if (String.valueOf(asked.getScheme()).equals(String.valueOf(fetched.getScheme()))
                    && String.valueOf(asked.getAuthority()).equals(String.valueOf(fetched.getAuthority()))
                    && String.valueOf(asked.getPath()).equals(String.valueOf(fetched.getPath()))
                    && queryOf(asked).equals(queryOf(fetched))) {
                return request;
            }
        }
        return null;
    }

    private static Map<String, List<String>> queryOf(Uri uri) {
        Map<String, List<String>> query = new HashMap<String, List<String>>();
        for (String name : uri.getQueryParameterNames()) {
            query.put(name, uri.getQueryParameters(name));
        }
        return query;
    }

    /** Hands each result to the callback on the main thread. */
    static class PrefetchListener implements ResultCallback {
        final ResultCallback callback;
        private final Handler main = new Handler(Looper.getMainLooper());

        PrefetchListener(ResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(String url) {
            main.post(new SuccessCallbackRunnable(this, url));
        }

        @Override
        public void onFailed(String url, String reason) {
            main.post(new FailureCallbackRunnable(this, url, reason));
        }
    }

    PrefetchManager(ResultCallback callback) {
        resultCallback = new PrefetchListener(callback);
    }

    void addTask(String url, List<String> dependencies, boolean whenIdle, String tag) {
        new PrefetchTask(this, whenIdle, url, dependencies, tag).run();
    }

    void prefetch(String url, List dependencies, String tag) {
        List<String> urls = new ArrayList<String>();
        urls.add(url);
        if (dependencies != null) {
            for (Object dependency : dependencies) {
                urls.add(String.valueOf(dependency));
            }
        }
        for (String each : urls) {
            WXRequest request = new WXRequest();
            request.url = each;
            request.method = "GET";
            request.paramMap = new HashMap<String, String>();
            new TBWXHttpAdapter().sendRequest(request, new PrefetchHttpListener(this, request, new PrefetchItem(each), tag));
        }
    }

    /** A header's first value, by name. */
    static Map<String, String> parseHeaders(Map<String, List<String>> headers) {
        Map<String, String> first = new HashMap<String, String>();
        if (headers != null) {
            for (Map.Entry<String, List<String>> header : headers.entrySet()) {
                if (header.getKey() != null && header.getValue() != null && !header.getValue().isEmpty()) {
                    first.put(header.getKey(), header.getValue().get(0));
                }
            }
        }
        return first;
    }
}
