/*
 * Is a WebView that tells whether its content can still scroll up or down. It also records, in
 * preUrl, the page that was showing before each loadUrl call.
 */
package com.taobao.ju.android.common.jui.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.Map;

public class ExtendedWebView extends WebView {

    public String preUrl;

    public ExtendedWebView(Context context) {
        super(context);
    }

    public ExtendedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean canScrollVertical(int direction) {
        final int offset = computeVerticalScrollOffset();
        // This is the farthest offset the content can scroll. It is zero when the content fits the
        // view.
        final int range = computeVerticalScrollRange() - computeVerticalScrollExtent();
        if (range == 0)
            return false;
        // A negative direction asks about scrolling up; any other value asks about scrolling down.
        if (direction < 0) {
            return offset > 0;
        } else {
            // Stopping one pixel short of the end treats a nearly complete scroll as finished.
            return offset < range - 1;
        }
    }

    @Override
    public void loadUrl(String url) {
        // The current URL is saved before it changes, and it can be null if no page has loaded
        // yet.
        this.preUrl = this.getUrl();
        super.loadUrl(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        this.preUrl = this.getUrl();
        super.loadUrl(url, additionalHttpHeaders);
    }

}
