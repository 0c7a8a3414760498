package android.taobao.windvane.filter;

import android.taobao.windvane.service.WVWebViewClientFilter;
import android.taobao.windvane.webview.WVWebView;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.taobao.verify.Verifier;

/**
 * @ClassName: WVSecurityFilter
 * @Description: 用于处理WVWebView安全防护功能
 */
public class WVSecurityFilter extends WVWebViewClientFilter {

    public WVSecurityFilter() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * 拦截webview请求，对非法请求进行过滤
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        // 对file协议进行处理
        if (url.toLowerCase().startsWith("file://") && webView instanceof WVWebView) {
            if (!((WVWebView) webView).isSupportFileSchema()) {
                // Empty mime type and null data hand the WebView a bodyless response, so the file
                // is not loaded.
                return new WebResourceResponse("", "utf-8", null);
            }
        }

        return super.shouldInterceptRequest(webView, url);
    }
}
