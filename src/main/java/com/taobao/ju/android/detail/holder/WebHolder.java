/*
 * Holder that shows a page in a JuWebView. a(Context) creates the web view with over-scroll
 * disabled, and a(data) stores the model's URL and loads it when it is non-empty. destroy calls
 * coreDestroy and drops the holder's reference.
 */
package com.taobao.ju.android.detail.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.taobao.ju.android.common.web.JuWebView;

public class WebHolder extends com.taobao.android.detail.kit.view.holder.b<com.taobao.android.detail.sdk.vmodel.main.n> {

    private JuWebView webView;
    private String url;

    public WebHolder(Context context) {
        super(context);
    }

    public void destroy() {
        // The null check makes a second destroy call do nothing, because the field is cleared
        // after coreDestroy.
        if (webView != null) {
            webView.coreDestroy();
            webView = null;
        }
    }

    @Override
    protected View a(Context context) {
        webView = new JuWebView(context);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        return webView;
    }

    @Override
    protected void a(com.taobao.android.detail.sdk.vmodel.main.n data) {
        this.url = data.url;
        // A null or empty URL leaves the web view as it was.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }

    }
}
