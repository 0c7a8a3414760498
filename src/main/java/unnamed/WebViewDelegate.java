/*
 * Manages one web view for a fragment. readArguments reads the force-online flag, createView
 * builds the view, and loadUrl picks which URL to load. The lifecycle methods forward resume,
 * pause and destroy to the view. Loading, the lifecycle calls and the client setters do nothing to
 * a view before createView or after onDestroyView.
 */
package unnamed;

import android.taobao.windvane.extra.uc.WVUCWebChromeClient;
import android.taobao.windvane.extra.uc.WVUCWebViewClient;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.web.JuWebView;

import java.net.MalformedURLException;
import java.net.URL;

public class WebViewDelegate {
    public static final String TAG = WebViewDelegate.class.getName();
    protected boolean destroyed = false;

    private JuWebView webView;

    private String pageData = null;
    private String currentUrl;
    private boolean forceOnline = false;

    public void readArguments(Fragment fragment, Bundle savedInstanceState) {
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            // Stays false when the fragment has no arguments or the key is absent;
            // savedInstanceState is not read.
            forceOnline = arguments.getBoolean("extra_force_online", false);
        }
    }

    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;

        // A new view is made on each call, so clients must be set after this, since the setters
        // apply only to the current view.
        webView = new JuWebView(inflater.getContext());
        destroyed = false;
        view = webView;

        return view;
    }

    /**
     * Returns null here, so loadUrl uses the online URL unless a subclass overrides this.
     */
    public String getLocalUrl(String url) {
        return null;
    }

    public void loadUrl(String url) {
        // Recorded even when there is no web view yet.
        currentUrl = url;
        if (webView != null) {
            String newUrl = null;
            String localUrl = getLocalUrl(url);
            // newUrl stays null unless pageData is set, in which case it carries the appended page
            // data.
            if (pageData != null) {
                newUrl = appendPageData(url);
            }
            // forceOnline ignores any local URL. Otherwise a local URL, when one is found, wins
            // and is loaded without page data.
            if (forceOnline) {
                webView.loadUrl(newUrl == null ? url : newUrl);
            } else {
                if (localUrl != null) {
                    webView.loadUrl(localUrl);
                } else {
                    //如果没有缓存
                    webView.loadUrl(newUrl == null ? url : newUrl);
                }
            }
        }
    }

    private String appendPageData(String url) {
        String newUrl = url;
        try {
            URL url2 = new URL(url);
            // The separator depends on whether a query exists: a URL ending in /p?x=1 gains
            // "&_page_data=" plus the value, and one ending in /p gains "?_page_data=" plus the
            // value. The value is appended as it is.
            if (url2.getQuery() != null) {
                newUrl += "&";
            } else {
                newUrl += "?";
            }
            newUrl += "_page_data=" + pageData;

        } catch (MalformedURLException e) {
            // A URL that java.net.URL cannot parse is logged and returned unchanged.
            LogUtil3.logError(TAG, e);
        }
        return newUrl;
    }

    public void onStart() {
    }

    public void onResume() {
        if (webView != null) {
            webView.onResume();
        }
    }

    public void onPause() {
        if (webView != null) {
            webView.onPause();
        }
    }

    public void onDestroyView() {
        // The flag is set before the view is destroyed, and the reference is cleared afterwards so
        // later calls skip the destroyed view.
        destroyed = true;
        if (webView != null) {
            webView.destroy();
        }
        webView = null;
    }

    public void setWebViewClient(WVUCWebViewClient client) {
        if (webView != null) {
            webView.setWebViewClient(client);
        }
    }

    public void setWebChromeClient(WVUCWebChromeClient client) {
        if (webView != null) {
            webView.setWebChromeClient(client);
        }
    }
}
