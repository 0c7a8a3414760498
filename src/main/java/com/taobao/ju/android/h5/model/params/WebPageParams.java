/*
 * Extends WebParams with page state and URL decoration for a WVUCWebView. decorateUrl records the
 * view's current URL and, when JuAppConfig allows URL suffixes, appends sid and ttid query
 * parameters, reusing a remembered page_data anchor kept in static fields that every instance
 * shares. updateTitleStyle reads a jhsstyle key from a URL, and getWebTitleStyle resolves that key
 * against theme data into a ThemeInfo.
 */
package com.taobao.ju.android.h5.model.params;

import android.net.Uri;
import android.os.Bundle;
import android.taobao.windvane.config.WVServerConfig;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.providers.UserSession;
import com.taobao.ju.android.common.JuAppConfig;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.miscdata.MiscDataUtils;
import com.taobao.ju.android.common.miscdata.style.MiscDataThemes.ThemeInfo;
import com.taobao.ju.android.h5.model.JhsAppConfig;
import com.taobao.ju.android.h5.util.WebViewUtil;
import com.taobao.ju.android.sdk.util.LogUtil;
import com.taobao.ju.android.sdk.util.StringUtil;

import java.util.Map;

public class WebPageParams extends WebParams {
    private static final String TAG = WebPageParams.class.getSimpleName();

    /** 当前页面的 TabWebView */
    public boolean isTabWebView = false;

    /** 是否已处理登录 */
    public boolean isLoginHandled = false;

    /** 是否显示关闭按钮 */
    public boolean showClose = true;

    /** 追加参数时 WebView 当前的 URL */
    public String tempPriorUrl;

    /**
     * Static and shared by all instances; appendSessionParams sets it only for URLs that have no
     * query string.
     */
    public static String sLastUrl;

    /**
     * Static; appended as page_data when the same query-less URL as sLastUrl is decorated again.
     * It is only read in this class.
     */
    public static String sLastAnchor;

    public String titleStyle = "";
    public JhsAppConfig configMeta;
    /**
     * JavaScript expression that evaluates to the content attribute of the element with id
     * jhsAppConfig, or a falsy value when that element is absent.
     */
    public static final String JS_HTML_META = "(function(){var obj = document.getElementById('jhsAppConfig'); return obj && obj.content;})()";

    public WebPageParams() {

    }

    public WebPageParams(Bundle bundle) {
        super(bundle);
    }

    public boolean hasPostData() {
        return postData != null && postData.length > 0;
    }

    /**
     * 追加通用参数
     */
    public String decorateUrl(WVUCWebView webView, String urlStr) {
        // Captured before the new URL is returned, so tempPriorUrl holds the page being left; a
        // null view or null current URL keeps the earlier value.
        if (webView != null && webView.getUrl() != null) {
            tempPriorUrl = webView.getUrl();
        }
        return JuAppConfig.getInstance().isSupportUrlSuffix() ? appendSessionParams(urlStr) : urlStr;
    }

    /** 追加 sid、ttid 等参数 */
    private String appendSessionParams(String urlStr) {
        // Null or empty input yields an empty string, not null.
        if (StringUtil.isEmpty(urlStr)) {
            return "";
        }

        // 排除登录 URL
        if (WebViewUtil.isLoginRelatedUrl(urlStr)) {
            return urlStr;
        }

        Uri uri;
        try {
            uri = Uri.parse(urlStr);
            if (null == uri) {
                return urlStr;
            }
        } catch (Exception e1) {
            LogUtil.e(TAG, e1);
            return urlStr;
        }

        boolean hasTTid = false;
        boolean hasSid = false;

        String query = uri.getQuery();
        if (query != null) {
            String[] queryArrays = query.split("&");
            if (queryArrays != null) {
                for (String kvPair : queryArrays) {
                    if (kvPair == null) {
                        continue;
                    }
                    // A pair counts only with a key and a non-empty value: "sid=" splits to one
                    // element and is skipped, so a fresh sid is still appended; keys match
                    // case-insensitively, so "SID=abc" counts.
                    String[] kvPairSplit = kvPair.split("=");
                    if (kvPairSplit == null || kvPairSplit.length < 2) {
                        continue;
                    }
                    if ("ttid".equalsIgnoreCase(kvPairSplit[0])) {
                        hasTTid = true;
                    }

                    if ("sid".equalsIgnoreCase(kvPairSplit[0])) {
                        hasSid = true;
                    }
                }
            }
        } else if (urlStr.equals(sLastUrl) && !TextUtils.isEmpty(sLastAnchor)) {
            // Reached only for a URL without a query string that repeats sLastUrl while an anchor
            // is stored.
            if ((uri.buildUpon() != null) && (uri.buildUpon().appendQueryParameter("page_data", sLastAnchor) != null)) {
                uri = uri.buildUpon().appendQueryParameter("page_data", sLastAnchor).build();
            }

        } else {
            // Any other query-less URL becomes the new sLastUrl.
            sLastUrl = urlStr;
        }

        // sid is added only for URLs that WVServerConfig.isTrustedUrl accepts and only when the
        // session has one; ttid below is added to any URL lacking it.
        if (!hasSid && WVServerConfig.isTrustedUrl(urlStr)) {
            // 附加 sid 参数
            String sid = UserSession.getSid();
            if (null != sid && (null != uri.buildUpon())
                    && (uri.buildUpon().appendQueryParameter("sid", sid) != null)) {
                uri = uri.buildUpon().appendQueryParameter("sid", sid).build();
            }
        }
        if (!hasTTid) {
            // 附加 ttid 参数
            if ((uri.buildUpon() != null) && (uri.buildUpon().appendQueryParameter("ttid", EnvConfig.TTID) != null)) {
                uri = uri.buildUpon().appendQueryParameter("ttid", EnvConfig.TTID).build();
            }
        }

        if (null != uri) {
            urlStr = uri.toString();
        }
        return urlStr;
    }

    /**
     * 从 url 的 jhsstyle 参数读取标题样式，含多个 '?' 的 url 会先合并为一个查询串
     */
    public void updateTitleStyle(String url) {
        try {
            if (url != null) {
                // Equal indexes mean zero or one '?'; otherwise every later part is joined with
                // '&', so "a?x=1?jhsstyle=red" becomes "a?x=1&jhsstyle=red" and titleStyle becomes
                // "red".
                if (url.lastIndexOf("?") != url.indexOf("?")) {
                    String[] urls = url.split("\\?");
                    url = urls[0] + "?" + urls[1];
                    if (urls.length > 2) {
                        for (int i = 2; i < urls.length; i++) {
                            url = url + "&" + urls[i];
                        }
                    }
                }
                Uri uri = Uri.parse(url);
                // Becomes null when the URL has no jhsstyle parameter.
                this.titleStyle = uri.getQueryParameter("jhsstyle");
            }
        } catch (Exception e) {
            // Any failure is only logged, and titleStyle keeps its earlier value.
            LogUtil.e(TAG, e);
        }
    }

    /**
     * 更新jhsAppconfig
     */
    public void updateJhsAppConfig(String config) {
        configMeta = JhsAppConfig.parseJhsAppConfig(config);
    }

    public ThemeInfo getWebTitleStyle() {
        Map<String, Object> data = MiscDataUtils.getThemeData();
        // Null when theme data is missing or has no entry for titleStyle; a value that is not a
        // JSONObject fails the cast, is logged, and also yields null.
        if (data != null && data.containsKey(titleStyle)) {
            Object info = data.get(titleStyle);
            try {
                return JSON.parseObject(((JSONObject) info).toJSONString(), ThemeInfo.class);
            } catch (Exception e) {
                LogUtil.e(TAG, e);
            }
        }
        return null;
    }

    /**
     * Same lookup as the overload above, keyed by the given style instead of titleStyle.
     */
    public ThemeInfo getWebTitleStyle(String style) {
        Map<String, Object> data = MiscDataUtils.getThemeData();
        if (data != null && data.containsKey(style)) {
            Object info = data.get(style);
            try {
                return JSON.parseObject(((JSONObject) info).toJSONString(), ThemeInfo.class);
            } catch (Exception e) {
                LogUtil.e(TAG, e);
            }
        }
        return null;
    }
}
