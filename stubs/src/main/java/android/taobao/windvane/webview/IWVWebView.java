// Stand-in for WindVane's web view type (android.taobao.windvane.webview).
package android.taobao.windvane.webview;

import android.content.Context;
import android.webkit.ValueCallback;

public interface IWVWebView {
    Context getContext();

    String getUrl();

    void evaluateJavascript(String script, ValueCallback<String> resultCallback);

    void clearCache();

    /** Dispatches a DOM event with the data (a JSON text) in the page. */
    void fireEvent(String eventName, String data);

    /** The data that the page gets with its next activation event. */
    String getDataOnActive();

    void setDataOnActive(String data);
}
