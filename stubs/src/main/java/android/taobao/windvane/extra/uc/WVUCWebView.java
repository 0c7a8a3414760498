// Stand-in for WindVane's UC-core web view (android.taobao.windvane.extra.uc): the platform web view.
package android.taobao.windvane.extra.uc;

import android.content.Context;
import android.taobao.windvane.webview.IWVWebView;
import android.taobao.windvane.webview.WVUIModel;
import android.util.AttributeSet;

import com.uc.webview.export.WebView;

public class WVUCWebView extends WebView implements IWVWebView {
    private final WVUIModel wvUIModel = new WVUIModel();

    public WVUCWebView(Context context) {
        super(context);
    }

    public WVUCWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WVUCWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public WVUIModel getWvUIModel() {
        return wvUIModel;
    }

    public String getCurrentUrl() {
        return getUrl();
    }

    public void clearCache() {
        clearCache(true);
    }
}
