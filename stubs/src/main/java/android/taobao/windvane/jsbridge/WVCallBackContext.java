// Stand-in for WindVane's JS call context (android.taobao.windvane.jsbridge): no JS bridge runs, so results go nowhere; fireEvent dispatches a DOM event in the page.
package android.taobao.windvane.jsbridge;

import android.taobao.windvane.webview.IWVWebView;

import org.json.JSONObject;

public class WVCallBackContext {
    private final IWVWebView webview;

    public WVCallBackContext(IWVWebView webview) {
        this.webview = webview;
    }

    public IWVWebView getWebview() {
        return webview;
    }

    public void success() {
    }

    public void success(String result) {
    }

    public void success(WVResult result) {
    }

    public void error(WVResult result) {
    }

    public void error() {
    }

    public void error(String result) {
    }

    public static void fireEvent(IWVWebView webView, String eventName, String data) {
        if (webView == null) {
            return;
        }
        String script = "(function(){var d={};try{d=JSON.parse(" + JSONObject.quote(data) + ")}catch(e){}"
                + "document.dispatchEvent(new CustomEvent(" + JSONObject.quote(eventName) + ",{detail:d}))})()";
        webView.evaluateJavascript(script, null);
    }
}
