// Stand-in for WindVane's web view (android.taobao.windvane.webview): the platform android.webkit.WebView.
package android.taobao.windvane.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class WVWebView extends WebView implements IWVWebView {
    public WVWebView(Context context) {
        super(context);
    }

    public WVWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clearCache() {
        clearCache(true);
    }

    /** Pages may not load file:// urls. */
    public boolean isSupportFileSchema() {
        return false;
    }
}
