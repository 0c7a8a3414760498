// Stand-in for the UC web core's WebView (com.uc.webview.export): the platform android.webkit.WebView, with its settings in the UC type.
package com.uc.webview.export;

import android.content.Context;
import android.util.AttributeSet;

public class WebView extends android.webkit.WebView {
    private WebSettings mSettings;

    public WebView(Context context) {
        super(context);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The view that draws the page: the platform view itself. */
    public android.view.View getCoreView() {
        return this;
    }

    @Override
    public WebSettings getSettings() {
        if (mSettings == null) {
            mSettings = new WebSettings(super.getSettings());
        }
        return mSettings;
    }

    /** Releases the web core: the platform view's destroy. */
    public void coreDestroy() {
        destroy();
    }
}
