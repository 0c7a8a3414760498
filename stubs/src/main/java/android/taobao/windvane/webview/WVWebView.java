// Stand-in for WindVane's web view (android.taobao.windvane.webview): the platform android.webkit.WebView.
package android.taobao.windvane.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class WVWebView extends WebView implements IWVWebView {
    private String dataOnActive;
    private final WVUIModel wvUIModel = new WVUIModel();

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

    public WVUIModel getWvUIModel() {
        return wvUIModel;
    }

    /** A plugin object that this page's bridge calls reach under the name, beside the registered ones. */
    public void addJsObject(String name, Object jsObject) {
        if (jsObject instanceof android.taobao.windvane.jsbridge.WVApiPlugin) {
            android.taobao.windvane.jsbridge.WVJsBridge.getInstance().entryManagerOf(this)
                    .addEntry(name, (android.taobao.windvane.jsbridge.WVApiPlugin) jsObject);
        }
    }

    /** Pages may not load file:// urls. */
    public boolean isSupportFileSchema() {
        return false;
    }
}
