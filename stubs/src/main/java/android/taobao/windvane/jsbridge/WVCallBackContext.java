// Stand-in for WindVane's JS call context (android.taobao.windvane.jsbridge): a plugin's answer to one page call goes
// back to the page as window.WindVane.onSuccess/onFailure(token, result); fireEvent dispatches a DOM event in the page.
package android.taobao.windvane.jsbridge;

import android.taobao.windvane.webview.IWVWebView;

import org.json.JSONObject;

public class WVCallBackContext {
    private final IWVWebView webview;
    private final String token;
    private IJsApiSucceedCallBack succeedCallBack;
    private IJsApiFailedCallBack failedCallBack;

    public WVCallBackContext(IWVWebView webview) {
        this(webview, null);
    }

    public WVCallBackContext(IWVWebView webview, String token) {
        this.webview = webview;
        this.token = token;
    }

    /** A call from native code (a Weex page's module): the answer goes to these instead of a page. */
    public WVCallBackContext(IWVWebView webview, String token, IJsApiSucceedCallBack succeed, IJsApiFailedCallBack failed) {
        this(webview, token);
        this.succeedCallBack = succeed;
        this.failedCallBack = failed;
    }

    public IWVWebView getWebview() {
        return webview;
    }

    public String getToken() {
        return token;
    }

    public void success() {
        success(new WVResult());
    }

    public void success(WVResult result) {
        result.setSuccess();
        success(result.toJsonString());
    }

    public void success(String result) {
        if (succeedCallBack != null) {
            succeedCallBack.succeed(result);
            return;
        }
        callback("onSuccess", result);
    }

    public void error() {
        error(new WVResult(WVResult.FAIL));
    }

    public void error(WVResult result) {
        error(result.toJsonString());
    }

    public void error(String result) {
        if (failedCallBack != null) {
            failedCallBack.fail(result);
            return;
        }
        callback("onFailure", result);
    }

    private void callback(String function, String result) {
        if (webview == null || token == null || token.length() == 0) {
            return;
        }
        webview.evaluateJavascript("window.WindVane&&window.WindVane." + function + "(" + JSONObject.quote(token) + ","
                + JSONObject.quote(result == null ? "{}" : result) + ")", null);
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
