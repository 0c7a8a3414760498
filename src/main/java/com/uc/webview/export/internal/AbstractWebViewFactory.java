/*
 * Base for factories that build an IWebView around a given WebView wrapper. Subclasses supply
 * createWebView, and the constructor's guarded branch never runs.
 */
package com.uc.webview.export.internal;

import android.content.Context;
import android.util.AttributeSet;

import com.taobao.verify.Verifier;
import com.uc.webview.export.WebView;
import com.uc.webview.export.internal.interfaces.IWebView;

public abstract class AbstractWebViewFactory {
    public AbstractWebViewFactory() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public abstract IWebView createWebView(Context context, AttributeSet attributeSet, WebView webView, boolean enabled, int[] defaultStyleResData);
}
