/*
 * Static WebView helpers that test URLs for the ignore-WAP marker and login-related hosts. They
 * also remove some named JavaScript interfaces from a WebView.
 */
package com.taobao.ju.android.h5.util;

import android.os.Build;

import com.taobao.ju.android.sdk.utils.StringUtil;
import com.uc.webview.export.WebView;

public class WebViewUtil {
    /**
     * 标明当前页面是否不展示wap
     */
    public static final String PARAM_IGNORE_WAP = "juignorewap";

    /**
     * 链接后面是否包含juignorewap参数，true：不展示wap。
     */
    public static boolean isContainIgnoreWap(String url) {
        // Matches the marker anywhere in the URL, not only as a query parameter name. Null or
        // empty URLs give false.
        return StringUtil.isNotEmpty(url) && url.indexOf(PARAM_IGNORE_WAP)!=-1;
    }

    public static final void removeSearchBox(WebView mWebView) {
        // removeJavascriptInterface only exists from API level 11 on. Older devices and a null
        // view are skipped silently.
        if (mWebView != null && Build.VERSION.SDK_INT >= 11) {
            mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        }
    }

    public static final void removeAccessibility(WebView mWebView) {
        if (mWebView != null && Build.VERSION.SDK_INT >= 11) {
            mWebView.removeJavascriptInterface("accessibility");
            mWebView.removeJavascriptInterface("accessibilityTraversal");
        }
    }

    public static boolean isLoginRelatedUrl(String mUrl) {
        // The URL must not be null. Only the http and https schemes followed directly by a host
        // starting with "login", "jump" or "pass" count.
        return (mUrl.startsWith("http://" + "login")
                || mUrl.startsWith("http://" + "jump") || mUrl
                .startsWith("http://" + "pass"))
                || (mUrl.startsWith("https://" + "login")
                || mUrl.startsWith("https://" + "jump") || mUrl
                .startsWith("https://" + "pass"));
    }

}
