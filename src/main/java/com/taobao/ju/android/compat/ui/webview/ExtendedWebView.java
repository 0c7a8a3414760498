/*
 * A WebView subclass that only forwards its layout-inflation constructor arguments to WebView.
 */
package com.taobao.ju.android.compat.ui.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ExtendedWebView extends WebView {

    public ExtendedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
