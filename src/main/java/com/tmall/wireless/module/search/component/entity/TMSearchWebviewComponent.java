/*
 * Wraps a web view from the WebViewAdapter lookup as a search component. bindView creates the view
 * once and caches it in mContentView, and bindData loads the url from each new JSON payload. The
 * activity lifecycle callbacks pass to the adapter before the superclass handles them.
 */
package com.tmall.wireless.module.search.component.entity;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.adapter.WebViewAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterProvider;

public class TMSearchWebviewComponent extends TMSearchComponent {
    private WebViewAdapter mWebViewAdapter;
    private JSONObject jsonData;

    @Override
    public View bindView(Context context, ITMUIEventListener mEventListener) {
        // Returns the cached view, so the web view is created only once per component.
        if (mContentView != null) return mContentView;
        super.bindView(context, mEventListener);
        mWebViewAdapter = AdapterProvider.getAdapter(WebViewAdapter.class);
        if (mWebViewAdapter != null) {
            mWebViewAdapter.createWebView(context);
            mContentView = mWebViewAdapter.getRealView();
        }
        return mContentView;
    }

    @Override
    public int bindData(JSONObject jsonObject) {
        try {
            if (jsonObject != null) {
                // Reloads only when the url changes: binding {url:"a"} loads a, binding it again
                // loads nothing, then {url:"b"} loads b. With no earlier data, the old url counts
                // as an empty string.
                String oldUrl = jsonData == null ? "" : jsonData.getString("url");
                String curUrl = jsonObject.getString("url");
                jsonData = jsonObject;
                if (mWebViewAdapter != null && !oldUrl.equals(curUrl)) mWebViewAdapter.loadUrl(curUrl);
                // Returns 1 once the payload is stored; a null payload, or any exception, which is
                // swallowed, yields 0.
                return 1;
            }
        } catch (Exception e) {
        }
        return 0;
    }

    @Override
    public void onActivityResume() {
        if (mWebViewAdapter != null) mWebViewAdapter.onResume();
        super.onActivityResume();
    }

    @Override
    public void onActivityPause() {
        if (mWebViewAdapter != null) mWebViewAdapter.onPause();
        super.onActivityPause();
    }

    @Override
    public void onActivityDestroy() {
        if (mWebViewAdapter != null) mWebViewAdapter.onDestroy();
        super.onActivityDestroy();
    }
}
