/*
 * Static WebView helpers. Two of them remove named JavaScript interfaces on API 11 and above, and
 * one classifies login URLs by prefix.
 */
package unnamed;

import android.os.Build;

import com.uc.webview.export.WebView;

/**
 * WebView 工具类，含有一系列的特性控制
 */
public class WebViewUtils {


    /**
     * 移除 searchBoxJavaBridge_ 接口
     */
    @SuppressWarnings("deprecation")
    public static final void removeSearchBoxBridge(WebView webView) {
        // A null view, or a device below Honeycomb, is left unchanged.
        if (webView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
        }
    }

    /**
     * 移除 accessibility 相关的 JavaScript 接口
     */
    @SuppressWarnings("deprecation")
    public static final void removeAccessibilityBridge(WebView webView) {
        if (webView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        }
    }


    /**
     * 判断是否为登录URL
     */
    public static boolean isLoginUrl(String url) {
        return url.startsWith("http://login")
                || url.startsWith("http://jump")
                || url.startsWith("http://pass")
                || url.startsWith("https://login")
                || url.startsWith("https://jump")
                || url.startsWith("https://pass");
    }
}
