// Stand-in for the cashier's template web element (a billing service's core, can't be had): its web view.
package com.alipay.android.app.template.view.widget;

import android.webkit.WebView;

public class TWebView extends TElement {
    public WebView webView;
}
