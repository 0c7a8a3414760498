// Stand-in for the PopLayer SDK's layer container: a FrameLayout holding the layer's web view.
package com.alibaba.poplayer.view;

import android.content.Context;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class PenetrateWebViewContainer extends FrameLayout {

    private final WebView webView;

    public PenetrateWebViewContainer(Context context, WebView webView) {
        super(context);
        this.webView = webView;
        addView(webView);
    }

    public WebView getWebView() {
        return webView;
    }
}
