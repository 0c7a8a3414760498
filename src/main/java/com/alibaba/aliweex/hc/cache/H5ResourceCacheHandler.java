/*
 * Serves combo H5 resource requests from a local cache and answers Weex data-prefetch queries.
 * loadRequest returns a cached combo stream only when the enable flag, the Referer whitelist and
 * the resource-group whitelist all pass. It looks the stream up by an MD5 key of the full URL. On
 * a miss it returns null and fills the cache on a serial background task, so a later identical
 * request can hit. isSupported and prefetchData hand the prefetch decision and the data request to
 * AssembleLoader. Every check reads the "weex_async" config and returns false when no config
 * adapter exists.
 */
package com.alibaba.aliweex.hc.cache;

import android.content.Context;
import android.net.Uri;
import android.taobao.windvane.cache.WVCustomCacheHandler;
import android.text.TextUtils;

import com.alibaba.aliweex.AliWeexRuntime;
import com.alibaba.aliweex.IConfigAdapter;
import com.alibaba.aliweex.plugin.WorkFlow;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weaver.prefetch.PrefetchDataCallback;
import com.taobao.weaver.prefetch.PrefetchHandler;
import com.taobao.weaver.prefetch.PrefetchType;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.Vector;

public class H5ResourceCacheHandler implements WVCustomCacheHandler ,PrefetchHandler{

    @Override
    public InputStream loadRequest(String[] resources, final String url, final Map<String, String> params, final Map<String, String> headers) {
        // A null result lets the caller load the resource normally, so each early return just
        // skips the cache.
        if(!isCacheEnabled()){
            return null;
        }
        if(!matchesRefererWhiteList(headers)) {
            return null;
        }
        // Only combo requests that carry a parsed resource list are handled; any other request
        // falls through to null.
        if (resources != null && resources.length > 0) {
            if(!matchesResGroupWhiteList(url)){
                return null;
            } else {
                // list,解析出资源和comboUrl
                final String baseUrl = url.substring(0, url.indexOf("??"));
                final String md5Key = Package.getMD5CacheKey(url);
                InputStream inputStream = PackageRepository.getInstance().loadComboStream(md5Key, resources, baseUrl);
                if (inputStream != null) {
                    return inputStream;
                }
                // 进行cb,缓存
                final Vector<Package.Info> depInfos = new Vector<>();
                // The actions run in order on a serial task, and the value returned by the first
                // action becomes the input of the second.
                WorkFlow.Work.make().runOnSerialTask(3000).next(new WorkFlow.Action(){
                    @Override
                    public Object call(Object input) {
                        for (int i = 0; i < resources.length; i++) {
                            String relpath = resources[i];
                            Package.Info info = new Package.Info();
                            info.relpath = relpath;
                            info.path = baseUrl+relpath;
                            depInfos.add(info);
                        }
                        ArrayList<Package.PageGroup> pageGroups = new ArrayList<>();
                        Package.PageGroup pageGroup = new Package.PageGroup();
                        // comboMd5 reuses the same key that loadComboStream looks up, so the
                        // stored group can be found for the same URL.
                        pageGroup.comboInfo.comboMd5 = md5Key;
                        pageGroup.depInfos = depInfos;
                        pageGroup.group = baseUrl;
                        pageGroups.add(pageGroup);

                        return PackageRepository.getInstance().resolvePackages(pageGroups);
                    }
                }).next(new WorkFlow.Action() {
                    @Override
                    public Object call(Object input) {
                        // The cast assumes resolvePackages returns an ArrayList of PageGroup, handed
                        // over as this step's input.
                        ArrayList<Package.PageGroup> lists = (ArrayList<Package.PageGroup>) input;
                        CacheStore.getInstance().cacheResource(lists);
                        return null;
                    }
                }).flow();
            }
        }
        return null;
    }

    @Override
    public com.taobao.weaver.prefetch.WMLPrefetchDecision isSupported(String jsname, Map<String, Object> params) {
        com.taobao.weaver.prefetch.WMLPrefetchDecision result = new com.taobao.weaver.prefetch.WMLPrefetchDecision();
        // The decision stays NOT_SUPPORTED unless AssembleLoader accepts the page.
        result.status = PrefetchType.NOT_SUPPORTED;
        if (AssembleLoader.getInstance().enableRequestAsyncData(jsname, true)) {
            Uri uri = Uri.parse(jsname);
            // The optional wh_pid query parameter becomes the external key only when it is
            // non-empty.
            String externalKey = uri.getQueryParameter("wh_pid");
            if(!TextUtils.isEmpty(externalKey)){
                result.externalKey = externalKey;
            }
            result.status = PrefetchType.SUPPORTED;
        }
        return result;
    }

    @Override
    public String prefetchData(String jsname, Map<String, Object> params, final PrefetchDataCallback callback) {
        if (AliWeexRuntime.getInstance().getApplication() != null) {
            Context context = AliWeexRuntime.getInstance().getContext();
            if (context != null) {
                // Assumes params holds the user agent as a String under "userAgent"; any other
                // type fails the cast.
                String userAgent = (String) params.get("userAgent");
                AssembleLoader.getInstance().requestAsyncData(context, true, jsname, userAgent,
                        new AssembleLoader.SuccessHandler() {
                            @Override
                            protected void onSuccess(Object data) {
                                super.onSuccess(data);
                                if (data instanceof JSONObject) {
                                    com.taobao.weaver.prefetch.PrefetchDataResponse prefetchResult = new com.taobao.weaver.prefetch.PrefetchDataResponse();
                                    prefetchResult.data = (JSONObject) data;
                                    // maxAge 0 gives the prefetched data no cache lifetime.
                                    prefetchResult.maxAge = 0;
                                    callback.onComplete(prefetchResult);
                                } else {
                                    // Data that is not a JSONObject is reported as error "-199"
                                    // rather than passed on.
                                    callback.onError("-199", "callback data format error");
                                }
                            }
                        }, new AssembleLoader.FailureHandler() {
                            @Override
                            protected void onFailure(Object data) {
                                super.onFailure(data);
                                callback.onError("-198", "request data error");
                            }
                        });
            }
        }
        // The method returns jsname at once, and results arrive only through the callback. With no
        // application or context, the callback is never called.
        return jsname;
    }

    private boolean matchesResGroupWhiteList(String url) {
        IConfigAdapter adapter = AliWeexRuntime.getInstance().getConfigAdapter();
        if (adapter != null) {
            // Entries are comma-separated and matched as substrings anywhere in the URL. For
            // example, ".../??mui/a.js" matches "/??mui/".
            String whiteList = adapter.getConfig("weex_async", "h5_res_group_white_list2", "/??mui/,/??pmod/,/mui/,/pmod/,/zebra-pages/");
            String[] urlPatterns = whiteList.split(",");
            for (String group:urlPatterns) {
                if (url.contains(group)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isCacheEnabled() {
        IConfigAdapter adapter = AliWeexRuntime.getInstance().getConfigAdapter();
        if(adapter!=null){
            // Only the exact string "true" enables caching; any other value, including "TRUE",
            // leaves it off.
            String enableStr = adapter.getConfig("weex_async", "h5_cache_enable2", "false");
            if("true".equals(enableStr)){
                return true;
            }
        }
        return false;
    }

    private boolean matchesRefererWhiteList(Map<String, String> headers) {
        if(headers!=null) {
            String refer = headers.get("Referer");
            if(!TextUtils.isEmpty(refer)) {
                Uri uri = Uri.parse(refer);
                if (uri != null) {
                    String newrefer = uri.getHost() + uri.getPath();
                    if(!TextUtils.isEmpty(newrefer)) {
                        IConfigAdapter adapter = AliWeexRuntime.getInstance().getConfigAdapter();
                        if (adapter != null) {
                            String referer = adapter.getConfig("weex_async", "h5_res_referer_white_list", "pages.store.example/wow/a/act");
                            String[] refererWhiteList = referer.split(",");
                            for (String s : refererWhiteList) {
                                // A substring match means any Referer path that extends a
                                // whitelisted entry also passes.
                                if (newrefer.contains(s)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }
}
