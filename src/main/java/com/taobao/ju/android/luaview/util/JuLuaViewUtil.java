/*
 * Static helpers for LuaView pages. They read flags and strings from Bundles and Maps, trying keys
 * in order; wrap a view in a NestedScrollView on the home page; and derive a monitoring name from
 * a URL segment or package name. They also split a URL's query parameters into a Bundle. The
 * getMonitorNameForUT overloads chain: the Bundle form chooses url, then luaview_degrade_url, then
 * package, and the last overload supplies the final fallback name.
 */
package com.taobao.ju.android.luaview.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.luaview.delegate.util.ParamUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

public class JuLuaViewUtil {
    /**
     * 是否首页tabBar
     */
    public static boolean isInTabbar(@Nullable Bundle params) {
        return ParamUtil.getBoolean(params, "is_tab", false);
    }

    /**
     * 是否首页
     */
    public static boolean isInHomePage(@Nullable Bundle params) {
        return ParamUtil.getBoolean(params, "lv_in_home_page", false);
    }

    public static boolean isLazyRunScript(@Nullable Bundle params){
        return ParamUtil.getBoolean(params, "lv_lazy_run_script", false);
    }

    /**
     * 首页时 wrap ScrollView
     *
     * @param isFillViewPort 是否需要isFillViewPort
     */
    public static View wrapScrollViewForJu50(Context context, Bundle params, View view, boolean isFillViewPort) {
        boolean needWrap = isInHomePage(params);
        if (needWrap) {
            NestedScrollView scrollView = new NestedScrollView(context);
            // -1 is MATCH_PARENT for both sides, so the wrapped view fills the scroll view, and
            // fillViewport lets shorter content stretch to the viewport height.
            scrollView.addView(view, new ViewGroup.LayoutParams(-1, -1));
            scrollView.setFillViewport(isFillViewPort);
            return scrollView;
        } else {
            return view;
        }
    }

    /**
     * 若有多个key匹配，按照从前到后的顺序，第一个匹配到的返回
     */
    public static Object getValueFromMap(@Nullable Map bundle, Object... keys) {
        Object value = null;
        if (bundle != null && keys != null) {
            for (Object key : keys) {
                // A key present with a null value is passed over and the next key is tried. If no
                // key gives a non-null value, null comes back.
                if (bundle.containsKey(key)) {
                    value = bundle.get(key);
                    if (value != null) {
                        return value;
                    }
                }
            }
        }
        return value;
    }

    public static String getStringFromMap(@Nullable Map bundle, Object... keys) {
        Object value = getValueFromMap(bundle, keys);
        // Non-string values go through String.valueOf, e.g. Integer 3 becomes "3".
        return value == null ? null : String.valueOf(value);
    }

    /**
     * 若有多个key匹配，按照从前到后的顺序，第一个匹配到的返回
     */
    public static String getStringFromBundle(@Nullable Bundle bundle, String... keys) {
        String value = null;
        if (bundle != null && keys != null) {
            for (String key : keys) {
                // Bundle.getString also returns null for a value that is not a String, so such a
                // key is skipped as well.
                value = bundle.containsKey(key) ? bundle.getString(key) : null;
                if (value != null) {
                    return value;
                }
            }
        }
        return value;
    }

    /**
     * @return null,false,true
     */
    public static Boolean getBooleanFromBundle(@Nullable Bundle bundle, String... keys) {
        return getBooleanFromBundle(bundle, null, keys);
    }

    /**
     * @return null,false,true
     */
    public static Boolean getBooleanFromBundle(@Nullable Bundle bundle, Boolean defaultValue, String... keys) {
        Boolean value = defaultValue;
        if (bundle != null && keys != null) {
            for (String key : keys) {
                // Bundle.getBoolean returns false for a present non-Boolean value, so the first
                // present key always ends the search. Example: keys "a", "b" with only "b" present
                // returns b's value.
                value = bundle.containsKey(key) ? bundle.getBoolean(key) : null;
                if (value != null) {
                    return value;
                }
            }
        }
        // If no key is present the given default comes back. The one-argument overload passes
        // null, which gives the three outcomes null, false and true.
        return defaultValue;
    }

    /**
     * 获取使用lv 的ut事件
     */
    public static String getMonitorNameForUT(String url, @Nullable Bundle initParams) {
        return getMonitorNameForUT(url, getUrlKeyOrPackageNameForUT(initParams));
    }

    /**
     * 获取使用lv 的ut事件
     */
    public static String getMonitorNameForUT(String url, String defaultUrlKeyOrPackageName) {
        return getMonitorNameForUT(url, defaultUrlKeyOrPackageName, "NotJianZhan-AvgLoadTime");
    }

    /**
     * 获得简站的urlKey，没有时取包名
     */
    private static String getUrlKeyOrPackageNameForUT(@Nullable Bundle initParams) {
        String url = null;
        if (initParams != null && initParams.containsKey("url")) {
            url = initParams.getString("url");
        }
        // luaview_degrade_url is consulted only when url is missing or null.
        if (url == null) {
            if (initParams != null && initParams.containsKey("luaview_degrade_url")) {
                url = initParams.getString("luaview_degrade_url");
            }
        }

        // Example: a url without the jusp segment yields null here, so the package value is used,
        // and that can itself be null.
        String defaultUrlKeyOrPackageName = getUrlKeyFromUrl(url);
        if (defaultUrlKeyOrPackageName == null) {
            defaultUrlKeyOrPackageName = getPackageNameForUT(initParams);
        }

        return defaultUrlKeyOrPackageName;
    }

    /**
     * 获取包名
     */
    public static String getPackageNameForUT(@Nullable Bundle initParams) {
        String packageName = null;
        if (initParams != null && initParams.containsKey("package")) {
            packageName = initParams.getString("package");
        }
        return packageName;
    }

    /**
     * 获取使用lv 的ut事件
     *
     * @param packageName url中没有urlKey时采用包名
     */
    public static String getMonitorNameForUT(String url, String packageName, String defaultMonitorName) {
        String urlKey = getUrlKeyFromUrl(url);
        if (urlKey == null) {
            // Priority is urlKey, then packageName, then defaultMonitorName; the two-argument
            // overload supplies "NotJianZhan-AvgLoadTime".
            urlKey = packageName != null ? packageName : defaultMonitorName;
        }
        return urlKey;
    }

    /**
     * 获得简站的urlKey
     *
     * @return urlKey
     */
    public static String getUrlKeyFromUrl(String url) {
        if (url != null) {
            // Example: for "x/m/jusp/abc/mtp.htm", start is just past "m/jusp/" and end is at
            // "/mtp.htm", giving "abc". A missing marker, or an end before the start, returns
            // null.
            int prefixIndex = url.indexOf("m/jusp/");
            int start = prefixIndex < 0 ? -1 : prefixIndex + "m/jusp/".length();
            int end = url.indexOf("/mtp.htm");

            if (start >= 0 && end >= 0 && start <= end) {
                return url.substring(start, end);
            }
        }
        return null;
    }

    /**
     * 获取简站地址
     *
     * @param params bundle
     */
    public static String getJianZhanUrl(Bundle params) {
        Uri uri = getJianZhanUri(params);
        return uri != null ? uri.toString() : null;
    }

    /**
     * 获取简站Uri
     *
     * @param params bundle
     */
    public static Uri getJianZhanUri(Bundle params) {
        String url = ParamUtil.getString(params, "luaview_jianzhan_url");
        if (!TextUtils.isEmpty(url)) {
            try {
                // The stored value is URL-decoded as UTF-8 before parsing, and an empty or missing
                // value returns null. Java always supports UTF-8, so the catch is not reached.
                return Uri.parse(URLDecoder.decode(url, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
            }
        }
        return null;
    }

    public static String getUrlFromIntent(Intent intent) {
        String url;
        // Intent data takes precedence over the "url" extra.
        if (ParamUtil.getData(intent) != null) {
            Uri uri = ParamUtil.getData(intent);
            url = uri.toString();
            if (isTmallLuaOrH5Url(url)) {
                try {
                    // For a lua_or_h5 link, everything after the first "url=" is kept and
                    // percent-decoded, e.g. "abc%2Fdef" becomes "abc/def".
                    url = url.substring(url.indexOf("url=") + "url=".length());
                    url = Uri.decode(url);
                } catch (Exception e) {
                }
            }
        } else {
            url = ParamUtil.getString(intent, "url");
        }
        return url;
    }

    public static boolean isTmallLuaOrH5Url(String url) {
        return url != null && url.startsWith("tmall://page.tm/lua_or_h5");
    }


    /**
     * 合并URL中的默认参数 和 Param传参, 并填充到Bundle实例中
     */
    public static Bundle mergeParams(String url, Bundle params) {
        // A null or empty url returns params unchanged, which may be null. Otherwise a Bundle is
        // created when needed so the caller gets the filled instance back.
        if (!TextUtils.isEmpty(url)) {
            if (params == null) {
                params = new Bundle();
            }
            fillParamToBundle(url, params);
        }
        return params;
    }

    /**
     * 填充URL参数到bundle
     */
    public static void fillParamToBundle(String url, Bundle params) {
        if (!TextUtils.isEmpty(url)) {
            // With null params the values go into a local Bundle that is not returned. mergeParams
            // avoids this by creating the Bundle first.
            final Bundle bundle = params != null ? params : new Bundle();
            // A query key named original_url is written later and overwrites this value.
            bundle.putString("original_url", url);
            Uri uri = Uri.parse(url);
            int firstQuestionIndex = url.indexOf("?");
            int lastQuestionIndex = url.lastIndexOf("?");
            if (uri.getQueryParameterNames() != null && uri.getQueryParameterNames().size() > 0) {
                for (String key : uri.getQueryParameterNames()) {
                    if ("url".equals(key)) {
                        // With more than one "?", decoding would cut a nested link at its own
                        // query. The raw text after the first "url" plus one character is kept
                        // instead. Example: "a?url=b?x=1" stores "b?x=1".
                        if (firstQuestionIndex == lastQuestionIndex) {// 因为存在deepLink嵌套DeepLink的情况，取最后url的原始形态
                            bundle.putString(key, uri.getQueryParameter(key));
                        } else {
                            int subStringIndex = url.indexOf("url") + "url".length() + 1;
                            bundle.putString(key, url.substring(subStringIndex));
                        }
                    } else {
                        // For a repeated key, getQueryParameter gives the first value.
                        bundle.putString(key, uri.getQueryParameter(key));
                    }
                }
            }
        }
    }
}
