// Stand-in for WindVane's web view (android.taobao.windvane.webview): the platform android.webkit.WebView.
package android.taobao.windvane.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class WVWebView extends WebView implements IWVWebView {
    private String dataOnActive;

    public WVWebView(Context context) {
        super(context);
    }

    public WVWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clearCache() {
        clearCache(true);
    }

    public void fireEvent(String eventName, String data) {
        android.taobao.windvane.jsbridge.WVCallBackContext.fireEvent(this, eventName, data);
    }

    public String getDataOnActive() {
        return dataOnActive;
    }

    public void setDataOnActive(String data) {
        dataOnActive = data;
    }

    /** Pages may not load file:// urls. */
    public boolean isSupportFileSchema() {
        return false;
    }
}
