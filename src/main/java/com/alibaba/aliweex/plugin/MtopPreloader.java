/*
 * Starts a data prefetch from a page URL before the page loads and stores the response in Weex
 * storage. preload takes the request JSON from the wh_prefetch query parameter, or looks it up by
 * wh_prefetch_id through ZipAppUtils.getStreamByUrl. It then checks the config switch and the
 * optional login requirement, rewrites the URL, and sends the normalized request. handResults
 * wraps a response with a timestamp and saves it under the given key, and StorageResultListener
 * records success once the write succeeds. Failures are reported through commitFail, and the URL
 * is returned as modified up to that point.
 */
package com.alibaba.aliweex.plugin;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.taobao.windvane.packageapp.zipapp.utils.ZipAppUtils;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.appfram.storage.IWXStorageAdapter;
import com.taobao.weex.utils.WXLogUtils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class MtopPreloader {

    /**
     * Supplies the switch that preload checks only after it has confirmed that a prefetch is
     * requested.
     */
    public interface IConfig {

        /**
         * allow use mtop prefetch data
         */
        boolean allowPreload();


    }

    /**
     * Private constructor, since every member is static.
     */
    private MtopPreloader(){

    }

    /**
     * alibaba login service state
     */
    public static boolean isLogin() {
        return com.taobao.tao.remotebusiness.login.c.isSessionValid();
    }

    /**
     * prefetch mtop by url
     */
    public static String preload(@Nullable String url,IConfig config) {
        WXLogUtils.d("mtopPrefetch","\u6267\u884c\u524d\u65f6\u95f4t"+System.currentTimeMillis());
        // A null or empty URL, and opaque URLs such as "mailto:x", are returned as is, because
        // Uri.getQueryParameter only works on hierarchical URIs.
        if(TextUtils.isEmpty(url)){
            return url;
        }
        Uri uri = Uri.parse(url);
        if(!uri.isHierarchical()){
            return url;
        }
        //查询参数
        String prefetchJson = uri.getQueryParameter("wh_prefetch");
        String needLogin = uri.getQueryParameter("wh_needlogin");
        //协议id
        String prefetchId = uri.getQueryParameter("wh_prefetch_id");

        //没有就return
        if(TextUtils.isEmpty(prefetchJson)&& TextUtils.isEmpty(prefetchId)){
            return url;
        }
        // The switch is read only when a prefetch parameter is present, so pages without one never
        // report a disabled failure.
        if(!config.allowPreload()){
            commitFail("orange config is close","preload is disabled");
            WXLogUtils.d("MtopPreloader","preload is disabled");
            return url;
        }

        //如果接口请求需要登录
        if(!TextUtils.isEmpty(needLogin)&&needLogin.equals("1")){
            //判断是否登录了，如果没有登录，那么直接返回
            if(!isLogin()){
                commitFail("need user login","user not login exception");
                return url;
            }else{
                // After a confirmed login the flag is removed from the returned URL. If
                // wh_needlogin is absent or has any value other than "1", no login check happens.
                url = removeLoginFlag(url);
            }
        }
        // An explicit wh_prefetch always wins over the id. When only the id is given, the JSON
        // found for it is appended as wh_prefetch, so the returned URL carries the request itself.
        if(TextUtils.isEmpty(prefetchJson)&& !TextUtils.isEmpty(prefetchId)){
            prefetchJson = lookupPrefetchUrl(prefetchId);
            if(TextUtils.isEmpty(prefetchJson)){
                //请求包出错
                commitFail("package cache  not exists error","package cache get error ");
                return  url;
            }
            url = appendQueryParam(url,"wh_prefetch",prefetchJson);
        }

        // normalizeParams returns null when the JSON cannot be used; then nothing is sent, but the
        // URL is still returned.
        String copiedJson = normalizeParams(prefetchJson);
        if(copiedJson != null) {
            // PrefetchCallback receives the raw prefetchJson, not the normalized copy that is
            // sent.
            MtopHandler.send(copiedJson, new PrefetchCallback(prefetchJson));
            WXLogUtils.d("mtopPrefetch","\u6267\u884c\u540e\u65f6\u95f4t"+System.currentTimeMillis());
        }

        return url;
    }

    /**
     * handle mtop request result callback
     * @param params storage key
     * @param result mtop result, or "-1" on failure
     */
    public static void handResults(String params, String result){
        try {
            //{"data":"result","t":"time"}
            Map<String, Object> map = new HashMap<>();
            // Parsing and re-serializing normalizes a successful result, and the data entry stays
            // a JSON string: {"a": 1} is stored as the string {"a":1}. A result that is not valid
            // JSON throws and is only logged, so nothing is saved. A failure is stored as the
            // string "-1".
            if(!"-1".equals(result)){
                JSONObject dataJsonObject=  JSON.parseObject(result);
                result = JSON.toJSONString(dataJsonObject);
            }
            map.put("data",result);
            map.put("t", String.valueOf(System.currentTimeMillis()));
            // The true argument pretty-prints the wrapper, and t is the save time in milliseconds
            // as a string.
            String resultJsonString = JSON.toJSONString(map, true);

            WXLogUtils.d("MtopPreloader","received mtop result:"+resultJsonString);
            saveToStorage(params,resultJsonString);
        }catch (Exception e){
            WXLogUtils.e(e.getMessage());
        }
    }

    /**
     * save to weex storage
     */
    private static void saveToStorage(final String key, final String val) {
        try {
            IWXStorageAdapter storageAdapter = WXSDKEngine.getIWXStorageAdapter();
            // Without a storage adapter the result is dropped without any report.
            if(storageAdapter!=null){
                storageAdapter.setItem(key,val,new StorageResultListener(key,val));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            commitFail("save to storage error",ex.getMessage());
        }
    }

    /**
     * resolve params to standard mtop params json string, moving "data" to "param"
     */
    private static String normalizeParams(@NonNull String copiedJson){
        JSONObject jsonObject;
        try {
            jsonObject = JSON.parseObject(copiedJson);
            if(jsonObject==null){
                return null;
            }
        }catch (Exception e){
            // A parse failure still stores a "-1" result under the raw JSON as key, so whoever
            // reads that key finds a failure marker instead of nothing.
            handResults(copiedJson,"-1");
            WXLogUtils.e("MtopPreloader","mtop params parse to json failed,"+e.getMessage());
            commitFail("mtop params parse failed",e.getMessage());
            return null;
        }

        // Example: {"api":"a.b","data":{"id":1}} becomes {"api":"a.b","param":{"id":1}}. Without a
        // data entry the object is only re-serialized.
        if(jsonObject.get("data")!=null){
            jsonObject.put("param",jsonObject.get("data"));
            jsonObject.remove("data");
        }
        String result = jsonObject.toJSONString();
        WXLogUtils.d("MtopPreloader","resolve mtop params success:"+result);
        return result;
    }

    private static String removeLoginFlag(String url){
        // Removes every occurrence of the exact text wh_needlogin=1. The surrounding & or ?
        // separators stay in place.
        return  url.replaceAll("wh_needlogin=1","");
    }

    public static void commitFail(String errorMsg, String response){
        com.alibaba.mtl.appmonitor.a.a_2.commitFail(
                "tbweex"
                ,"MtopPrefetch",
                errorMsg
                ,response
        );
    }

    public static void commitSuccess(){
        com.alibaba.mtl.appmonitor.a.a_2.commitSuccess(
                "tbweex"
                ,"MtopPrefetch"
        );
    }

    /**
     * 对query中某个参数进行替换，不存在时追加
     *
     * @param originUrl 原始的url
     * @param queryName 需要替换的query名称
     * @param queryValue 需要替换的query新值
     * @return 如果失败，将返回原始url
     */
    private static String appendQueryParam(String originUrl, String queryName, String queryValue) {
        if (TextUtils.isEmpty(originUrl)) {
            return originUrl;
        }

        StringBuilder newUrl = new StringBuilder();
        if (TextUtils.isEmpty(queryName) || TextUtils.isEmpty(queryValue)) {
            return originUrl;
        }
        try {
            // Searches for the plain text name=, so an existing parameter is replaced in place.
            // For page?a=1&wh_prefetch=old&b=2 the result is page?a=1&wh_prefetch=NEW&b=2, keeping
            // everything from the next & onward.
            int keyIndex = originUrl.indexOf(queryName + "=");
            // URLEncoder escapes the JSON's braces, quotes and colons, for example { becomes %7B.
            String queryValueEncodeing = URLEncoder.encode(queryValue);
            if (keyIndex != -1) {
                newUrl.append(originUrl.substring(0, keyIndex)).append(queryName + "=")
                        .append(queryValueEncodeing);

                int valueIndex = originUrl.indexOf("&", keyIndex);
                if (valueIndex != -1) {
                    newUrl.append(originUrl.substring(valueIndex));
                }

                return newUrl.toString();
            } else {
                // keyIndex is -1 here, so the search starts at the beginning and only tests
                // whether a query exists. page becomes page?name=value, and page?a=1 becomes
                // page?a=1&name=value.
                int lastKeyIndex = originUrl.indexOf("?", keyIndex);

                if(lastKeyIndex != -1){
                    newUrl = newUrl.append(originUrl).append("&" + queryName + "=" + queryValueEncodeing);
                }else{
                    newUrl = newUrl.append(originUrl).append("?" + queryName + "=" + queryValueEncodeing);
                }
                return newUrl.toString();
            }

        } catch (Exception e) {
            commitFail("replace url error","replace url error "+e);
            return originUrl;
        }
    }
    private static String lookupPrefetchUrl(String preloadId){
        if(!TextUtils.isEmpty(preloadId)){
            // The map is parsed as a JSON object and the entry under the id is re-serialized: for
            // {"p1":{"api":"x"}} and id p1 the result is {"api":"x"}. A failed read or parse gives
            // null.
            String packageJsonString  = ZipAppUtils.getStreamByUrl("http://h5.m.taobao.com/app/prefetchmap/prefetch.js");
            if(!TextUtils.isEmpty(packageJsonString)){
                try {
                    JSONObject jsonObject = JSON.parseObject(packageJsonString);
                    return  JSONObject.toJSONString(jsonObject.get(preloadId));
                }catch (Exception e){

                }
            }
        }
        return  null;
    }

}
