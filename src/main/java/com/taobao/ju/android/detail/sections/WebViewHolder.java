/*
 * Shows a web page section. makeView creates a JuWebView with overscroll turned off, fillData
 * loads the model's URL into it, and destroy tears the web view down.
 */
package com.taobao.ju.android.detail.sections;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.taobao.android.detail.kit.view.holder.BaseViewHolder2;
import com.taobao.android.detail.sdk.vmodel.main.WebViewModel;
import com.taobao.ju.android.common.web.JuWebView;

public class WebViewHolder extends BaseViewHolder2<WebViewModel> {
    private String url;
    private JuWebView webView;

    public WebViewHolder(Context context) {
        super(context);
    }

    public void destroy() {
        // Dropping the reference after coreDestroy means any later destroy call does nothing.
        if (webView != null) {
            webView.coreDestroy();
            webView = null;
        }
    }

    @Override
    protected View makeView(Context context) {
        webView = new JuWebView(context);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        return webView;
    }

    @Override
    protected void fillData(WebViewModel viewModel) {
        url = viewModel.url;
        // A null or empty URL loads nothing and leaves the current page in place.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
