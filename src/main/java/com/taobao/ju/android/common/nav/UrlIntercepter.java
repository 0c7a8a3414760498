/*
 * Rewrites an incoming URL into an in-app route, or returns null when no rule applies. intercept
 * tries its rules in a fixed order: weex template pages, the luaview rule of interceptByJianZhan,
 * URLs known to NativeUrlMapper, WindVane item links, then search routes. The first non-null
 * result is returned, so an earlier rule wins over a later one. interceptByJianZhanAndNative runs
 * only the middle two rules. Every method is static and keeps no state besides the compiled
 * pattern. The H5-to-native rewrite tags its fallback URL so that isDegradeUrl keeps it from being
 * rewritten again.
 */
package com.taobao.ju.android.common.nav;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.taobao.windvane.urlintercept.WVURLInterceptData;
import android.taobao.windvane.urlintercept.WVURLIntercepterDefault;
import android.text.TextUtils;

import com.taobao.ju.android.bridge.LuaBridgeFacade;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.web.util.NativeUrlMapper;
import com.taobao.ju.android.sdk.util.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * url拦截转换<br>
 */
public class UrlIntercepter {
    /**
     * Anchored by ^ even though find() is used. It matches an optional http or https scheme, then
     * //, then one of three host and path prefixes. Later in the URL, a ? or & must be directly
     * followed by app=lv or luaview=true.
     */
    private static final Pattern JIANZHAN_URL_PATTERN = Pattern.compile("^((http|https):)?//(((skip\\.)?ju.taobao.com/m/jusp/)|(fishpage.taobao.com/act/)|(jusp.tmall.com/act/)).*(\\?|&)(app=lv|luaview=true).*");

    /**
     * Query key under which the luaview routes carry the encoded original URL.
     */
    public static final String QUERY_JIANZHAN_URL = ParamType.PARAM_LV_JIANZHAN_URL.getName();

    /**
     * url转换拦截
     * @param stringURL 待拦截的url
     * @return 拦截后的url，无需拦截时返回null
     */
    public static String intercept(String stringURL){
        // Each rule runs only when every earlier one returned null. Reordering the rules changes
        // which route wins when a URL fits more than one: a luaview-pattern URL that also carries
        // wh_weex=true becomes a weex route.
        String ret = null;
        ret = interceptByWeex(stringURL); //替换weex页
        if (ret == null) { //没有转成weex页
            ret = interceptByJianZhan(stringURL); //替换涂鸦
        }
        if (ret == null) { //没有将涂鸦页转成lua页
            ret = interceptH5ToNative(stringURL);//将wv页替换成native页
        }
        //替换 HybridApp 的详情页
        if (ret == null){
            ret = interceptByWindVane(stringURL);
        }
        if(ret == null){
            ret = interceptSearchUrl(stringURL);
        }
        return ret;
    }

    public static String interceptByJianZhanAndNative(String stringURL){
        // The same as intercept, but limited to the luaview and NativeUrlMapper rules, in that
        // order.
        String ret = null;
        ret = interceptByJianZhan(stringURL); //替换涂鸦
        if (ret == null) { //没有将涂鸦页转成lua页
            ret = interceptH5ToNative(stringURL);//将wv页替换成native页
        }
        return ret;
    }

    /**
     * 拦截weex url
     * @param stringURL
     * @return
     */
    public static String interceptByWeex(String stringURL){
        // Callers pass a non-null URL, since Uri.parse does not accept null.
        Uri uri = Uri.parse(stringURL);
        String render_url = uri.getQueryParameter("_wx_tpl");
        String weexFlag = uri.getQueryParameter("wh_weex");
        String app = uri.getQueryParameter("app");
        String degrade_url = stringURL;

        boolean isHome = false;
        // isHome is set only when app is exactly wxHome, compared case-sensitively; it selects the
        // weex_home route below.
        if(!TextUtils.isEmpty(app) && app.equals("wxHome")){
            isHome = true;
        }
        // Without _wx_tpl, this is a weex page only if wh_weex parses as true, which
        // Boolean.parseBoolean allows for true in any letter case and nothing else; the whole URL
        // is then both the render and the fallback URL. With _wx_tpl, its decoded value is
        // rendered and the whole URL stays the fallback.
        if(TextUtils.isEmpty(render_url)){
            boolean flag = Boolean.parseBoolean(weexFlag);
            if(flag){
                render_url = stringURL;
                degrade_url = stringURL;
            }else{
                // Emptying render_url makes the check below fail, so the method returns null.
                degrade_url = "";
                render_url = "";
            }
        }
        if (!TextUtils.isEmpty(render_url)) {
            try {
                String luaUrl = null;
                if(!isHome){
                    // Both values pass through URLEncoder, so : becomes %3A, / becomes %2F and a
                    // space becomes +. The home variant differs only in its route and the extra
                    // isHome=true.
                    luaUrl = new StringBuffer().append("jhs://go/ju/weex?")
                        .append(ParamType.PARAM_WEEX_RENDER_URL.getName()).append("=").append(URLEncoder.encode(render_url, "UTF-8"))
                        .append("&").append(ParamType.PARAM_WEEX_DEGRADE_URL.getName()).append("=").append(URLEncoder.encode(degrade_url, "UTF-8"))
                            .toString();
                }else{
                    luaUrl = new StringBuffer().append("jhs://go/ju/weex_home?")
                            .append(ParamType.PARAM_WEEX_RENDER_URL.getName()).append("=").append(URLEncoder.encode(render_url, "UTF-8"))
                            .append("&").append(ParamType.PARAM_WEEX_DEGRADE_URL.getName()).append("=").append(URLEncoder.encode(degrade_url, "UTF-8"))
                            .append("&isHome=true")
                            .toString();
                }
                return luaUrl;
            } catch (UnsupportedEncodingException e) {
                LogUtil.e(UrlIntercepter.class.getSimpleName(), e);
            }
        }
        return null;
    }



    public static String interceptByJianZhan(String stringURL){


        boolean isHome = false;
        /**
         * 1、非tmall://page.tm/lua_or_h5或者非涂鸦关键词不拦截
         * 2、涂鸦降级url需要编码，并且在tmall://page.tm/lua_or_h5的url参数中
         * 3、首页的降级url以luahome=true作为标示，其他作为普通页面降级
         */
        String degradeUrl = null;
        // isHome, which picks lua_home over luaview, is set only for pattern-matched URLs
        // containing luahome=true anywhere. A lua_or_h5 link always gets luaview, whatever its
        // target holds.
        if (isJianZhanUrl(stringURL)) { //匹配到涂鸦url
            if (!TextUtils.isEmpty(stringURL) && stringURL.contains("luahome=true")) {
                isHome = true;
            }
            degradeUrl = stringURL;
        } else if (isLuaOrH5Link(stringURL)) { //匹配到lua
            // A lua_or_h5 link without a usable url parameter falls back to the whole link as its
            // degrade URL.
            degradeUrl = extractTargetUrl(stringURL);
            if(degradeUrl==null){
                degradeUrl = stringURL;
            }
        }
        if (degradeUrl != null) {
            try {
                StringBuffer luaUrl = new StringBuffer();
                // The scheme is not fixed here; it is read from LuaBridgeFacade.luaPlatform() on
                // each call.
                luaUrl.append(LuaBridgeFacade.luaPlatform());
                if (!isHome) {
                    luaUrl.append("://go/ju/luaview?");
                }else {
                    luaUrl.append("://go/ju/lua_home?");
                }
                luaUrl.append(QUERY_JIANZHAN_URL).append("=").append(URLEncoder.encode(degradeUrl, "UTF-8"));
                return luaUrl.toString();
            } catch (UnsupportedEncodingException e) {
                LogUtil.e(UrlIntercepter.class.getSimpleName(), e);
                return null;
            }
        }
        return null;
    }



    private static boolean isJianZhanUrl(String url) {
        return JIANZHAN_URL_PATTERN != null
                && JIANZHAN_URL_PATTERN.matcher(url).find();
    }



    /**
     * 是否是tmall://page.tm/lua_or_h5链接
     *
     * @param url
     * @return
     */
    private static boolean isLuaOrH5Link(String url) {
        return url != null && url.startsWith("tmall://page.tm/lua_or_h5");
    }

    /**
     * 解析tmall://page.tm/lua_or_h5/的URL并返回 url 参数.
     *
     * @param url
     * @return
     */
    private static String extractTargetUrl(String url) {
        if (isLuaOrH5Link(url)) {
            try {
                Uri uri = Uri.parse(url);
                String target = uri.getQueryParameter("url");
                // getQueryParameter already decodes once, so Uri.decode removes a second layer:
                // url=a%253Db gives a%3Db and then a=b. A missing parameter or a parse failure
                // yields null.
                target = Uri.decode(target);
                return target;
            } catch (Exception e) {
                LogUtil.e(UrlIntercepter.class.getSimpleName(), e);
                return null;
            }
        }
        return null;
    }

    /**
     * 将h5 url转换成native url，并带上原参数和降级url
     *
     * @param stringURL
     * @return
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static String interceptH5ToNative(String stringURL){
        // URLs already tagged with PARAM_DEGRADE=true are skipped, which is what stops this method
        // from rewriting the fallback URL it builds below. getQueryParameterNames needs API 11,
        // hence the TargetApi annotation.
        if(!isDegradeUrl(stringURL)){
            //判断是否需要转移url
            String newUrl = NativeUrlMapper.getNativeUrlByCode(stringURL);
            // A non-null mapping means the URL has a native counterpart; a null mapping leaves the
            // URL to the later rules.
            if(newUrl!=null){
                try{
                    HashMap<String,String> params = new HashMap<>();
                    // Copies the original query into params, one entry per key, holding the first
                    // value Uri returns for it. A failure here is logged, and the rewrite goes on
                    // with whatever was copied.
                    try{
                        Uri beforeUri = Uri.parse(stringURL);
                        Set<String> querySet = beforeUri.getQueryParameterNames();
                        for(String key : querySet){
                            String value = beforeUri.getQueryParameter(key);
                            params.put(key,value);
                        }
                    }catch (Exception e){
                        LogUtil.e(UrlIntercepter.class.getSimpleName(), e);
                    }

                    Uri uri = Uri.parse(newUrl);
                    // getQueryParameterNames throws for an opaque native URL, and the outer catch
                    // turns that into a null result.
                    Set<String> querySet = uri.getQueryParameterNames();
                    Uri.Builder builder = uri.buildUpon();
                    if(params.size()>0){
                        // Only keys missing from the native URL are appended, so the native URL's
                        // own values win: native ?a=1 plus original ?a=2&b=3 gives ?a=1&b=3.
                        for(String key : params.keySet()){
                            if(querySet!=null && !querySet.contains(key)){
                                builder.appendQueryParameter(key,params.get(key));
                            }
                        }
                    }

                    // The fallback is the original URL, unless the native URL names its own under
                    // PARAM_LV_DEGRADE_URL. Either way it gets PARAM_DEGRADE=true, so isDegradeUrl
                    // recognizes it later.
                    Uri.Builder urlBuilder = Uri.parse(stringURL).buildUpon();
                    if(querySet!=null && querySet.contains(ParamType.PARAM_LV_DEGRADE_URL.getName())){
                        urlBuilder = Uri.parse(uri.getQueryParameter(ParamType.PARAM_LV_DEGRADE_URL.getName())).buildUpon();
                    }
                    urlBuilder.appendQueryParameter(ParamType.PARAM_DEGRADE.getName(), "true");

                    // The fallback is encoded by URLEncoder and then again by
                    // appendQueryParameter, so it lands in the query encoded twice. If encoding
                    // fails, the route is returned without it.
                    try{
                        builder.appendQueryParameter(ParamType.PARAM_URL.getName(), URLEncoder.encode(urlBuilder.toString(),"UTF-8"));
                    }catch (Exception e){
                        LogUtil.e(UrlIntercepter.class.getSimpleName(), e);
                    }
                    return builder.toString();
                }catch (Exception e){
                    LogUtil.e(UrlIntercepter.class.getSimpleName(), e);
                }
            }
        }
        return null;
    }

    /**
     * 判断是否是降级url
     * @param stringURL
     * @return
     */
    public static boolean isDegradeUrl(String stringURL){
        // Returns true only for a PARAM_DEGRADE value equal to true, ignoring case; a missing
        // value or a parse failure gives false.
        try{
            Uri beforeUri = Uri.parse(stringURL);
            String degrade = beforeUri.getQueryParameter(ParamType.PARAM_DEGRADE.getName());
            if(degrade!=null && "true".equalsIgnoreCase(degrade)){
                return true;
            }
        }catch (Exception e){
            LogUtil.e(UrlIntercepter.class.getSimpleName(), e);
        }
        return false;
    }

    /**
     * 判断 url 是否是 hy 协议，并且是详情页，进行详情页的拦截
     *
     * @param stringURL
     * @return
     */
    public static String interceptByWindVane(String stringURL) {
        String retUrl = null;
        WVURLInterceptData.URLInfo urlInfo = parseWVURLInfo(stringURL);
        // Only parse code 100 with a non-empty item id under PARAM_HY_ITEM_ID is rewritten to an
        // item_detail route; everything else returns null.
        if (urlInfo != null && urlInfo.code == 100) {
            // 如果是详情页的url,进行详情页的拦截
            String itemId = urlInfo.params.get(ParamType.PARAM_HY_ITEM_ID.getName());
            // The item id is inserted as it is, while the copied keys and values below go through
            // Uri.encode.
            if (!TextUtils.isEmpty(itemId)) {
                // 需要拦截的详情页
                retUrl = "jhs://go/ju/item_detail?" + ParamType.PARAM_ITEM_ID.getName() + "=" + itemId;

                // If reading the query fails partway, the error is logged and the route built so
                // far is still returned.
                try {
                    Uri uri = Uri.parse(stringURL);
                    if (uri.getQueryParameterNames() != null && uri.getQueryParameterNames().size() > 0) {
                        // Every original query key except the item-id key is appended with its
                        // value, both encoded again.
                        for (String key : uri.getQueryParameterNames()) {
                            if (!TextUtils.equals(ParamType.PARAM_ITEM_ID.getName(), key))
                                retUrl = retUrl + "&" + Uri.encode(key) + "=" + Uri.encode(uri.getQueryParameter(key));
                        }
                    }
                } catch (Exception e) {
                    LogUtil.e(UrlIntercepter.class.getSimpleName(), e);
                }
            }
        }
        return retUrl;
    }

    public static String interceptSearchUrl(String url){
        if(!TextUtils.isEmpty(url)){
            if(url.contains("jhs://go/ju/search") || url.contains("jhs://go/ju/tm_search")){
                return url.contains("?")?(url + "&searchType=juapp"):(url + "?searchType=juapp");
            }
        }
        return null;
    }

    public static WVURLInterceptData.URLInfo parseWVURLInfo(String url) {
        WVURLInterceptData.URLInfo urlInfo = null;
        try {
            // Delegates to WindVane's default URL parser. Any exception is printed and becomes
            // null, which interceptByWindVane treats as no match.
            urlInfo = WVURLIntercepterDefault.parse(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return urlInfo;
    }

}
