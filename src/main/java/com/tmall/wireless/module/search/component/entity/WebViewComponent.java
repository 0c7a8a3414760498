/*
 * Hosts a web view supplied by a WebViewAdapter that AdapterFactoryLoader provides. Each bind
 * loads the JSON "url" only when it differs from the previous one. Activity resume, pause and
 * destroy are forwarded to the adapter before the base class handles them.
 */
package com.tmall.wireless.module.search.component.entity;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.adapter.WebViewAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader;

public class WebViewComponent extends TMSearchComponentBase {

    private JSONObject data;
    private WebViewAdapter webViewAdapter;

    @Override
    public View bindView(Context context, ITMUIEventListener eventListener) {
        if (this.mContentView != null) {
            return this.mContentView;
        }
        super.bindView(context, eventListener);

        webViewAdapter = AdapterFactoryLoader.getAdapter(WebViewAdapter.class);
        // Without an adapter, mContentView stays null and null is returned. A later call then
        // tries again, because the early return needs a non-null view.
        if (webViewAdapter != null) {
            webViewAdapter.createWebView(context);
            this.mContentView = webViewAdapter.getRealView();
        }
        return mContentView;
    }

    @Override
    public int bindData(JSONObject json) {
        try {
            if (json != null) {
                // With no earlier data, the old URL is "". Binding the same URL twice therefore
                // loads it only once.
                String oldUrl = (this.data == null ? "" : this.data.getString("url"));
                String newUrl = json.getString("url");
                this.data = json;

                if (webViewAdapter != null && !oldUrl.equals(newUrl)) {
                    webViewAdapter.loadUrl(newUrl);
                }

                return 1;
            }
        } catch (Exception e) {

        }
        // Null JSON or an exception during the comparison returns 0.
        return 0;
    }

    @Override
    public void onActivityResume() {
        if (webViewAdapter != null) {
            webViewAdapter.onResume();
        }
        super.onActivityResume();
    }

    @Override
    public void onActivityPause() {
        if (webViewAdapter != null) {
            webViewAdapter.onPause();
        }
        super.onActivityPause();
    }

    @Override
    public void onActivityDestroy() {
        if (webViewAdapter != null) {
            webViewAdapter.onDestroy();
        }
        super.onActivityDestroy();
    }

}
