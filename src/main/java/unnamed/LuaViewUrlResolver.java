/*
 * Rewrites a page URL into one of three other routes: a luaview route that carries the original
 * URL as an encoded parameter, a native URL with a degrade fallback, or an item detail route.
 * resolveRedirect tries all three in that order, while resolveLuaViewOrH5 tries only the first
 * two. Each returns the first non-null result, or null when none applies.
 */
package unnamed;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.taobao.windvane.urlintercept.WVURLInterceptData;
import android.taobao.windvane.urlintercept.WVURLIntercepterDefault;
import android.text.TextUtils;

import com.taobao.ju.android.common.global.ParamType;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Set;
import java.util.regex.Pattern;

public class LuaViewUrlResolver {

    /**
     * Matches an http, https or scheme-relative URL under one of three host and path prefixes,
     * with app=lv or luaview=true following a ? or &.
     */
    private static final Pattern luaViewUrlPattern = Pattern.compile("^((http|https):)?//(((skip\\.)?ju.taobao.com/m/jusp/)|(fishpage.taobao.com/act/)|(jusp.tmall.com/act/)).*(\\?|&)(app=lv|luaview=true).*");

    private static final String lvJianzhanUrlParam = ParamType.PARAM_LV_JIANZHAN_URL.name;

    /**
     * 截流
     */
    public static String resolveRedirect(String jianzhanUrl) {
        // 1. 尝试解析LuaViewUrl
        String lvurl = buildLuaViewUrl(jianzhanUrl);
        if(lvurl == null) {
            // 2. 尝试解析H5Url
            lvurl = degradeH5Url(jianzhanUrl);
        }
        if(lvurl == null) {
            // 3. 尝试转换为详情页
            lvurl = toItemDetailUrl(jianzhanUrl);
        }
        return lvurl;
    }

    /**
     * 转换为LuaViewUrl或者H5Url
     */
    public static String resolveLuaViewOrH5(String jianzhanUrl){
        // 1. 尝试解析LuaViewUrl
        String luaOrH5Url = buildLuaViewUrl(jianzhanUrl);
        if(luaOrH5Url == null) {
            // 2. 尝试解析H5Url
            luaOrH5Url = degradeH5Url(jianzhanUrl);
        }
        return luaOrH5Url;
    }


    /**
     * 转换为 {biz}://go/ju/luaview?{PARAM_LV_JIANZHAN_URL}={urlencode的原url}
     */
    public static String buildLuaViewUrl(String jianzhanUrl) {
        String rawUrl = null;
        // A pattern match is wrapped as it is. For the lua_or_h5 prefix, the inner url parameter
        // is wrapped instead, or the whole URL when it has none.
        if (null != luaViewUrlPattern && luaViewUrlPattern.matcher(jianzhanUrl).find()) {
            rawUrl = jianzhanUrl;
        } else if (isTmallLvUrl(jianzhanUrl)) { // 兼容天猫luaview的url协议
            String tmallurl = extractTmallUrl(jianzhanUrl);
            rawUrl = null == tmallurl ? jianzhanUrl : tmallurl;
        }

        if (rawUrl != null) {
            try {
                StringBuffer lvUrl = new StringBuffer();
                lvUrl.append(LuaBridgeProxy.getBizName()).append("://go/ju/luaview?")
                        .append(lvJianzhanUrlParam)
                        .append("=")
                        .append(URLEncoder.encode(rawUrl, "UTF-8"));
                return lvUrl.toString();
            } catch (UnsupportedEncodingException e) {
            }
        }
        return null;
    }

    private static String extractTmallUrl(String jianzhanUrl) {
        if (isTmallLvUrl(jianzhanUrl)) {
            try {
                Uri lvUri = Uri.parse(jianzhanUrl);
                String urlVal = lvUri.getQueryParameter("url");
                // Returns null when no url parameter is present or parsing fails.
                return Uri.decode(urlVal);
            } catch (Exception e) {
            }
        }
        return null;
    }

    private static boolean isTmallLvUrl(String jianzhanUrl) {
        return jianzhanUrl != null && jianzhanUrl.startsWith("tmall://page.tm/lua_or_h5");
    }

    /**
     * @param lvUrl 要降级的LuaView的url
     * @return 可处理内部跳转的url
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static String degradeH5Url(String lvUrl) {
        // A URL already carrying the degrade flag as true is not degraded again, which stops a
        // degraded URL from coming back through here.
        if (!isDegraded(lvUrl)) {
            // Null from NativeUrlMapper means there is no native target, and the method returns
            // null.
            String nativeurl = NativeUrlMapper.resolveNativeUrl(lvUrl);
            try {
                // 如果原lvUrl包含native内容，则取要降级的url参数保留；
                if (null != nativeurl) {
                    HashMap<String, String> odegradeProps = new HashMap<>();
                    try {
                        Uri alvUri = Uri.parse(lvUrl);
                        Set<String> dgnames = alvUri.getQueryParameterNames();
                        for (String name : dgnames) {
                            odegradeProps.put(name, alvUri.getQueryParameter(name));
                        }
                    } catch (Exception e) {
                    }
                    // 合并要degrade的url中的参数
                    Uri jsonativeUri = Uri.parse(nativeurl);
                    Set<String> keepdgnames = jsonativeUri.getQueryParameterNames();
                    Uri.Builder builder = jsonativeUri.buildUpon();
                    // A parameter of the incoming URL is copied onto the native URL only when the
                    // native URL lacks that name, so native values win. For an incoming ?p=1&q=2
                    // and a native ?q=9, the builder gains only p=1.
                    if (odegradeProps.size() > 0) {
                        for (String key : odegradeProps.keySet()) {
                            if (null != keepdgnames && !keepdgnames.contains(key)) {
                                builder.appendQueryParameter(key, odegradeProps.get(key));
                            }
                        }
                    }

                    // 只取降级url参数，加上降级标记，作为url参数
                    Uri.Builder ddurlbuilder = Uri.parse(lvUrl).buildUpon();
                    // The fallback is the incoming URL unless the native URL names its own through
                    // PARAM_LV_DEGRADE_URL. Either way the degrade flag is added, so the fallback
                    // is not degraded again.
                    if (null != keepdgnames && keepdgnames.contains(ParamType.PARAM_LV_DEGRADE_URL.name)) {
                        ddurlbuilder = Uri.parse(jsonativeUri.getQueryParameter(ParamType.PARAM_LV_DEGRADE_URL.name)).buildUpon();
                    }
                    ddurlbuilder.appendQueryParameter(ParamType.PARAM_DEGRADE.name, "true");
                    try {
                        // The fallback is URL-encoded here and encoded again by
                        // appendQueryParameter, so it holds two layers of encoding.
                        builder.appendQueryParameter(ParamType.PARAM_URL.name,
                                URLEncoder.encode(ddurlbuilder.toString(), "UTF-8"));
                    } catch (Exception e) {
                    }
                    return builder.toString();
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    public static boolean isDegraded(String url) {
        boolean degraded = false;
        try {
            Uri u = Uri.parse(url);
            String d = u.getQueryParameter(ParamType.PARAM_DEGRADE.name);
            // Only the value true, in any letter case, counts. A missing parameter or a parse
            // failure gives false.
            if (null != d && "true".equalsIgnoreCase(d)) {
                degraded = true;
            }
        } catch (Exception e) {
        }
        return degraded;
    }

    public static String toItemDetailUrl(String jianzhanUrl) {
        WVURLInterceptData.URLInfo apiResult = parseItemInfo(jianzhanUrl);
        // A detail route is built only when the interceptor result has code 100 and a non-empty
        // item id under PARAM_HY_ITEM_ID.
        if (null != apiResult && apiResult.code == 100) {
            String itemId = apiResult.params.get(ParamType.PARAM_HY_ITEM_ID.name);
            if (!TextUtils.isEmpty(itemId)) {
                return "tmall://go/ju/item_detail?" + ParamType.PARAM_ITEM_ID.name + "=" + itemId;
            }
        }
        return null;
    }

    public static WVURLInterceptData.URLInfo parseItemInfo(String jianzhanUrl) {
        WVURLInterceptData.URLInfo apiResult = null;
        try {
            // Any exception from the parse is swallowed and gives null.
            apiResult = WVURLIntercepterDefault.parse(jianzhanUrl);
        } catch (Exception e) {
        }
        return apiResult;
    }
}
