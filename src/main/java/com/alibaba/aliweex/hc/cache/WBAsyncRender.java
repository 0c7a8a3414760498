/*
 * Decides whether a batch of H5 resource requests can be answered from locally stored packages,
 * and answers prefetch questions for pages. loadRequest passes three config gates: the cache
 * switch, the Referer whitelist, and a group whitelist checked for every URL. It then asks
 * PackageRepository which packages exist for the CDN prefix. If any group has remote entries, it
 * schedules a background fetch-and-cache and returns null. Otherwise it returns a URL-to-code map,
 * caches the packages on a new thread and sets a Cache-Control header. The prefetch methods
 * delegate to WXAsyncRender and adapt its outcome to the prefetch types.
 */
package com.alibaba.aliweex.hc.cache;

import android.content.Context;
import android.net.Uri;
import android.taobao.windvane.cache.WVCustomCacheHandler;
import android.text.TextUtils;

import com.alibaba.aliweex.AliWeex;
import com.alibaba.aliweex.IConfigAdapter;
import com.alibaba.aliweex.plugin.WorkFlow;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weaver.prefetch.PrefetchDataCallback;
import com.taobao.weaver.prefetch.PrefetchDataResponse;
import com.taobao.weaver.prefetch.PrefetchHandler;
import com.taobao.weaver.prefetch.PrefetchType;
import com.taobao.weaver.prefetch.WMLPrefetchDecision;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Assistant class for packager cache.
 *
 */
public class WBAsyncRender implements WVCustomCacheHandler,PrefetchHandler {


    //////////////////组件的回调////////////
    @Override
    public Map<String, String> loadRequest(List<String> list, String originalUrl, Map<String, String> responseHeaders, Map<String, String> headers) {
        // Null is the single "not handled" result; every rejected case returns this value.
        final Map<String,String> resultBody = null;
        if(!enableH5ResCache()){
            return resultBody;
        }
        if(!enableResRefererIntercept(headers)){
            return resultBody;
        }

        if(list==null || list.size()<=0){
            return resultBody;
        }
        //检查列表，白名单，检查id对应的数据
        boolean supportCache = true;//是否支持缓存，先认为都可以
        String HOST_SPLITTER = "??";
        int splitterIndex = originalUrl.indexOf(HOST_SPLITTER);
        Vector<Package.Info> depInfos = new Vector<>();
        // The CDN prefix is everything before "??" in the combined URL; for "X??a.js,b.js" it is
        // "X".
        String cdnUrl = originalUrl.substring(0, splitterIndex);
        for (String urlKey : list){
            Uri uri = Uri.parse(urlKey);
            List<String> pathSegments = uri.getPathSegments();
            // URLs with no path segments are skipped silently rather than rejecting the batch.
            if (pathSegments.size() <= 0) {
                continue;
            }
            String domain = pathSegments.get(0);
            // The first path segment is the resource group; a single group outside the whitelist
            // rejects the whole batch, so nothing is served partially.
            if(!enableResIntercept(domain)){
                supportCache = false;
                break;
            }
            Package.Info info = new Package.Info();
            // relpath strips the CDN prefix by length, so "X" plus "mui/a.js" yields "mui/a.js";
            // this assumes each URL starts with that prefix.
            info.relpath = urlKey.substring(cdnUrl.length());
            info.path = urlKey;
            depInfos.add(info);
        }
        if(!supportCache){
            return resultBody;
        }

        if (depInfos.size() > 0) {
            final ArrayList<Package.PageGroup> pkgItems = new ArrayList<>();
            // All dependencies go into one PageGroup keyed by the CDN prefix, so pkgItems always
            // has exactly one element here.
            Package.PageGroup pkgItem = new Package.PageGroup();
            pkgItem.depInfos = depInfos;
            pkgItem.group = cdnUrl;
            pkgItems.add(pkgItem);

            //查询本地已有的包
            PackageRepository.getInstance().getExistPackages(pkgItems);
            for (Package.PageGroup item : pkgItems) {
                // One group with remote entries makes the whole request fall back to the network.
                if(item.remoteInfo.remoteInfoIndex.size()>0){
                    //当前包存在远端更新着不走bundle包逻辑
                    supportCache = false;
                    break;
                }
            }
            if(!supportCache){
                //更新远程包间接，并且不影响当前返回
                WorkFlow.Work.make().runOnNewThread().next(new WorkFlow.Action<Void, ArrayList<Package.PageGroup>>() {
                    @Override
                    public ArrayList<Package.PageGroup> call(Void aVoid) {
                        return PackageRepository.getInstance().getRemotePackages(pkgItems);
                    }
                }).next(new WorkFlow.Action<ArrayList<Package.PageGroup>, Object>() {
                    @Override
                    public Object call(ArrayList<Package.PageGroup> remoteItems) {
                        PackageCache.getInstance().cachePackages(remoteItems);
                        return null;
                    }
                }).flow();
                return resultBody;
            }



            // Each requested URL maps to the code field its dependency info holds after the
            // repository lookup.
            Map<String, String> cacheMap = new HashMap<>();
            for (Package.PageGroup item : pkgItems) {
                for (int i = 0; i < item.depInfos.size(); i++) {
                    // Each entry is keyed by the requested URL recorded in the dependency
                    // info.
                    cacheMap.put(item.depInfos.get(i).path, item.depInfos.get(i).code);
                }
            }


            // Caching runs off the calling thread after the map is built, so the response is not
            // delayed by disk work.
            WorkFlow.Work.make().runOnNewThread().next(new WorkFlow.Action<Void, Void>() {
                @Override
                public Void call(Void aVoid) {
                    PackageCache.getInstance().cachePackages(pkgItems);
                    return null;
                }
            }).flow();

            //处理header
            responseHeaders.put("Cache-Control", "max-age=2592000,s-maxage=3600");
            // The header set above lets browsers keep the result for 2592000 seconds (30 days) and
            // shared caches for 3600 seconds.
            return cacheMap;

        }

        return resultBody;
    }

    //////////////////预拉取的回调////////////////
    /**
     * @param url 当前页面的url
     * @param extraParams 额外参数
     */
    @Override
    public WMLPrefetchDecision isSupported(String url, Map<String, Object> extraParams) {
        // Starts as NOT_SUPPORTED and changes only when WXAsyncRender accepts the URL.
        WMLPrefetchDecision result = new WMLPrefetchDecision();
        result.status = PrefetchType.NOT_SUPPORTED;
        // The Boolean is unboxed in the if below.
        Boolean isSupport = WXAsyncRender.getInstance().enableRequestAsyncData(url, true);
        if (isSupport) {
            Uri uri = Uri.parse(url);
            // A non-empty wh_pid query value becomes the external key; otherwise externalKey stays
            // unset.
            String id = uri.getQueryParameter("wh_pid");
            if(!TextUtils.isEmpty(id)){
                result.externalKey = id;
            }

            result.status = PrefetchType.SUPPORTED;
        }
        return result;
    }

    @Override
    public String prefetchData(String sourceUrl, Map<String, Object> extraParams, final PrefetchDataCallback prefetchDataCallback) {
        // Every path returns sourceUrl unchanged. On these early returns the callback is never
        // invoked.
        if (AliWeex.getInstance().getApplication() == null) {
            return sourceUrl;
        }
        Context context = AliWeex.getInstance().getContext();
        if(context == null){
            return sourceUrl;
        }
        // The user agent comes from extraParams and is cast directly to String.
        String userAgent = (String) extraParams.get("userAgent");
        WXAsyncRender.getInstance().requestAsyncData(context, true, sourceUrl, userAgent, new WXAsyncRender.IAsyncDataSuccessListener() {
            @Override
            protected void onSuccess(Object result) {
                super.onSuccess(result);
                if (result instanceof JSONObject) {
                    PrefetchDataResponse response = new PrefetchDataResponse();
                    response.data = (JSONObject) result;
                    // maxAge 0 marks the prefetched data as not reusable after this delivery.
                    response.maxAge = 0;
                    prefetchDataCallback.onComplete(response);
                } else {
                    // A success result that is not a JSONObject is reported as error -199. A
                    // request failure below is reported as -198.
                    prefetchDataCallback.onError("-199", "callback data format error");
                }
            }
        }, new WXAsyncRender.IAsyncDataFailListener() {
            @Override
            protected void onFail(Object result) {
                super.onFail(result);
                prefetchDataCallback.onError("-198","request data error");
            }
        });

        return sourceUrl;
    }


    //判断某种h5资源是否走拦截
    private boolean enableResIntercept(String group){
        // Without a config adapter no group is intercepted.
        IConfigAdapter adapter = AliWeex.getInstance().getConfigAdapter();
        if(adapter !=null){
            String splitReg = ",";
            // The default whitelist is "mui,pmod,zebra-pages". Entries are compared by exact
            // equality with no trimming, so " pmod" would not match.
            String defaultList = "mui"+splitReg+"pmod"+splitReg+"zebra-pages";
            String groupListString = adapter.getConfig("weex_async","h5_res_group_white_list",defaultList);
            String[] splitArray = groupListString.split(splitReg);
            for (String s : splitArray){
                if(group.equals(s)){
                    return true;
                }
            }
        }
        return false;
    }


    private boolean enableH5ResCache(){
        IConfigAdapter adapter = AliWeex.getInstance().getConfigAdapter();
        if(adapter !=null){
            // Only the literal string "true" enables the cache; the default is "false".
            String cacheEnable = adapter.getConfig("weex_async","h5_cache_enable2","false");
            return "true".equals(cacheEnable);
        }
        return false;
    }


    private boolean enableResRefererIntercept(Map<String, String> headers){
        boolean enable = false;
        if(headers !=null){
            // A missing or empty Referer disables interception.
            String referer = headers.get("Referer");
            if(!TextUtils.isEmpty(referer)){
                Uri uri = Uri.parse(referer);
                if(uri !=null){
                    // Host and path are joined without a separator, so host "h" with path "/p/q"
                    // gives "h/p/q". Any whitelist entry contained in that string, such as "h/p",
                    // enables interception.
                    String urlCache = uri.getHost()+uri.getPath();
                    if(!TextUtils.isEmpty(urlCache)){
                        IConfigAdapter adapter = AliWeex.getInstance().getConfigAdapter();
                        if(adapter !=null){
                            String splitReg = ",";
                            String defaultList = "pages.shop.example/wow/a/act";
                            String groupListString = adapter.getConfig("weex_async","h5_res_referer_white_list",defaultList);
                            String[] splitArray = groupListString.split(splitReg);
                            for (String s : splitArray){
                                if(urlCache.contains(s)){
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return enable;
    }
}
