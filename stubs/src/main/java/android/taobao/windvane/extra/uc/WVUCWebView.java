// Stand-in for WindVane's UC-core web view (android.taobao.windvane.extra.uc): the platform web view, whose chrome
// client hands the page's bridge calls to WVJsBridge until the app sets its own (a WVUCWebChromeClient too); the page's
// activity results, pause and resume reach the plugins that it has used.
package android.taobao.windvane.extra.uc;

import android.content.Context;
import android.content.Intent;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVJsBridge;
import android.taobao.windvane.jsbridge.WVPluginEntryManager;
import android.taobao.windvane.webview.IWVWebView;
import android.taobao.windvane.webview.WVUIModel;
import android.util.AttributeSet;

import com.uc.webview.export.WebView;

public class WVUCWebView extends WebView implements IWVWebView {
    private final WVUIModel wvUIModel = new WVUIModel();
    private String dataOnActive;

    public WVUCWebView(Context context) {
        super(context);
        setWebChromeClient(new WVUCWebChromeClient(context));
    }

    public WVUCWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebChromeClient(new WVUCWebChromeClient(context));
    }

    public WVUCWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWebChromeClient(new WVUCWebChromeClient(context));
    }

    /** Hands an activity result to the plugins that this page has used. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        WVPluginEntryManager entryManager = WVJsBridge.getInstance().getEntryManager(this);
        if (entryManager != null) {
            entryManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** The page's pause and resume reach the plugins that it has used. */
    @Override
    public void onPause() {
        super.onPause();
        WVPluginEntryManager entryManager = WVJsBridge.getInstance().getEntryManager(this);
        if (entryManager != null) {
            entryManager.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        WVPluginEntryManager entryManager = WVJsBridge.getInstance().getEntryManager(this);
        if (entryManager != null) {
            entryManager.onResume();
        }
    }

    public void fireEvent(String eventName, String data) {
        WVCallBackContext.fireEvent(this, eventName, data);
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

    public String getCurrentUrl() {
        return getUrl();
    }

    public void clearCache() {
        clearCache(true);
    }
}
