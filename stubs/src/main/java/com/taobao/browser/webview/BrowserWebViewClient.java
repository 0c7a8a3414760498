// Stand-in for the browser module's web view client (com.taobao.browser.webview): WindVane's UC client, holding its context weakly.
package com.taobao.browser.webview;

import android.content.Context;
import android.taobao.windvane.extra.uc.WVUCWebViewClient;

import java.lang.ref.WeakReference;

public class BrowserWebViewClient extends WVUCWebViewClient {
    protected WeakReference<Context> mContext;

    public BrowserWebViewClient(Context context) {
        super(context);
        mContext = new WeakReference<>(context);
    }
}
