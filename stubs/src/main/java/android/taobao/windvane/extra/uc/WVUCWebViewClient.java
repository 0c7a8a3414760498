// Stand-in for WindVane's UC-core web view client (android.taobao.windvane.extra.uc): hands the platform callbacks on in the UC web view's type.
package android.taobao.windvane.extra.uc;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.WebViewClient;

import com.uc.webview.export.SslErrorHandler;
import com.uc.webview.export.WebView;

public class WVUCWebViewClient extends WebViewClient {
    protected Context mContext;

    public WVUCWebViewClient(Context context) {
        mContext = context;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageFinished(WebView view, String url) {
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    @Override
    public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
        onPageStarted((WebView) view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
        return shouldOverrideUrlLoading((WebView) view, url);
    }

    /** The page side of the JS bridge: window.WindVane.call(object, method, params, onSuccess, onFailure). */
    static final String BRIDGE_JS = "(function(){if(window.WindVane&&window.WindVane.call)return;var n=0,c={};"
            + "function p(r){try{return JSON.parse(r)}catch(e){return r}}"
            + "function a(t,i,r){var f=c[t];delete c[t];if(f&&f[i])f[i](p(r))}"
            + "window.WindVane={call:function(o,m,d,s,f){var t=String(++n);c[t]=[s,f];"
            + "prompt('hybrid://'+o+':'+t+'/'+m+'?'+encodeURIComponent(typeof d=='string'?d:JSON.stringify(d||{})))},"
            + "onSuccess:function(t,r){a(t,0,r)},onFailure:function(t,r){a(t,1,r)}}})()";

    @Override
    public void onPageFinished(android.webkit.WebView view, String url) {
        view.evaluateJavascript(BRIDGE_JS, null);
        onPageFinished((WebView) view, url);
    }

    @Override
    public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
        onReceivedError((WebView) view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(android.webkit.WebView view, android.webkit.SslErrorHandler handler, SslError error) {
        onReceivedSslError((WebView) view, new SslErrorHandler(handler), error);
    }
}
