/*
 * Static helpers for WebView setup: two remove named JavaScript interfaces from a WebView, and one
 * tests whether a URL contains the ignore-wap marker.
 */
package com.taobao.ju.android.h5.webutil;

import android.os.Build;
import android.webkit.WebView;

import com.taobao.ju.android.sdk.utils.StringUtils2;
import com.taobao.verify.Verifier;

public class WebViewHelper {
    public static final String PARAM_IGNORE_WAP = "juignorewap";

    public WebViewHelper() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public static final void removeSearchBox(WebView wv) {
        // Null views and API levels below 11 are skipped, because removeJavascriptInterface only
        // exists from API 11.
        if (null != wv && Build.VERSION.SDK_INT >= 11) {
            wv.removeJavascriptInterface("searchBoxJavaBridge_");
        }
    }
    public static boolean isContainIgnoreWap(String url) {
        // This is a plain substring match anywhere in the URL, so the marker also matches inside a
        // path or a longer parameter name.
        return StringUtils2.isNotEmpty(url) && url.indexOf(PARAM_IGNORE_WAP)!=-1;
    }
    public static final void removeAccessibility(WebView wv) {
        if (null != wv && Build.VERSION.SDK_INT >= 11) {
            wv.removeJavascriptInterface("accessibility");
            wv.removeJavascriptInterface("accessibilityTraversal");
        }
    }
}
