/*
 * WebView subclass that stores the URL showing before each loadUrl call in preUrl and adds a check
 * for whether the page can still scroll vertically. It computes that check from the scroll offset,
 * range and extent.
 */
package com.taobao.ju.android.common.web;

import android.content.Context;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.util.AttributeSet;

import java.util.Map;

public class ExtendedWebView extends WVUCWebView {

    public String preUrl;

    public ExtendedWebView(Context context) {
        super(context);
    }

    public ExtendedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Negative direction asks about scrolling up; range is content height minus viewport height,
     * and 0 means nothing scrolls. With range 500 and offset 499, scrolling down returns false
     * because of the −1 margin.
     */
    public boolean canScrollVertical(int direction) {
        final int offset = computeVerticalScrollOffset();
        final int range = computeVerticalScrollRange() - computeVerticalScrollExtent();
        if (range == 0)
            return false;
        if (direction < 0) {
            return offset > 0;
        } else {
            return offset < range - 1;
        }
    }

    @Override
    public void loadUrl(String url) {
        // Read before super.loadUrl so preUrl holds the page being left, not the new one.
        preUrl = getUrl();
        super.loadUrl(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> extraHeaders) {
        preUrl = getUrl();
        super.loadUrl(url, extraHeaders);
    }

}
