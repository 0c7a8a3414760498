/*
 * A WebView that stores, in preUrl, the URL that was showing before each loadUrl call, and can
 * tell whether content remains to scroll up or down.
 */
package com.taobao.ju.android.h5.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.taobao.verify.Verifier;

import java.util.Map;

/**
 * 扩展的webview类, 用做替换
 */
public class ExtendedWebView extends WebView {
    public ExtendedWebView(Context context) {
        super(context);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public ExtendedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public String preUrl;

    /**
     * A negative direction asks about scrolling up, any other value about scrolling down. With
     * offset 0 and range 100 this gives false for up and true for down; range 0 means nothing can
     * scroll, so the answer is false both ways.
     */
    public boolean canScrollVertical(final int direction) {
        final int offset = computeVerticalScrollOffset();
        final int range = computeVerticalScrollRange() - computeVerticalScrollExtent();
        if (range == 0) {
            return false;
        }
        // 滚动范围按 0 到 range - 1 计算
        return direction < 0 ? offset > 0 : offset < range - 1;
    }

    @Override
    public void loadUrl(String url) {
        preUrl = getUrl();
        super.loadUrl(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        preUrl = getUrl();
        super.loadUrl(url, additionalHttpHeaders);
    }
}
