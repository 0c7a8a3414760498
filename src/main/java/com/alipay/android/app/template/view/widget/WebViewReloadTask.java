/*
 * Runnable that redraws a web view element and reloads its source. It invalidates the body view's
 * parent when there is one, otherwise the web view itself, and then loads the element's src or
 * clears the web view.
 */
package com.alipay.android.app.template.view.widget;

import android.text.TextUtils;
import android.view.View;

import com.taobao.verify.Verifier;

class WebViewReloadTask implements Runnable {
    final TWebView webViewElement;

    WebViewReloadTask(TWebView webViewElement) {
        this.webViewElement = webViewElement;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void run() {
        // Invalidating the body's parent repaints the page around the web view; without a body
        // element or an attached body view, only the web view is invalidated.
        if (webViewElement.mWindow.getBodyElement() != null) {
            View mBodyView = webViewElement.mWindow.getBodyElement().getElementView();
            if (mBodyView != null && mBodyView.getParent() != null) {
                ((View) mBodyView.getParent()).invalidate();
            } else {
                webViewElement.webView.invalidate();
            }
        } else {
            webViewElement.webView.invalidate();
        }
        // An empty src, or one that trims to about:blank, clears the view instead of loading; any
        // other src is loaded untrimmed.
        if (!TextUtils.isEmpty(webViewElement.mProparser.src)
                && !TextUtils.equals("about:blank", webViewElement.mProparser.src.trim())) {
            webViewElement.webView.loadUrl(webViewElement.mProparser.src);
        } else {
            webViewElement.webView.clearView();
        }
    }
}
