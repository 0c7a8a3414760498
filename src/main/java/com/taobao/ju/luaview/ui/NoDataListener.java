/*
 * Default no-data click handler that opens the url entry from the view's config map. It falls back
 * to the home page with CLEAR_TOP when the url is empty, is not a URL, or navigation throws.
 */
package com.taobao.ju.luaview.ui;

import android.content.Intent;
import android.view.View;

import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.sdk.util.StringUtils2;

class NoDataListener implements View.OnClickListener {
    final ErrorOrLoadingView errorView;

    NoDataListener(ErrorOrLoadingView errorOrLoadingView) {
        this.errorView = errorOrLoadingView;
    }

    @Override
    public void onClick(View v) {
        String url = (String) errorView.mConfigMap.get("url");
        if (StringUtils2.isNotEmpty(url) && StringUtils2.isUrl(url)) {
            try {
                // A url that passes both checks but starts with none of these prefixes matches no
                // branch, so the click does nothing.
                if (url.startsWith("jhs://go/ju/webview")
                        || url.startsWith("http")
                        || url.startsWith("https")) {
                    JuNavigator.from(errorView.getContext()).toUri(url);
                }
            } catch (Exception e) {
                // 跳转有异常则跳到首页
                JuNavigator.from(errorView.getContext()).withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).toUri("jhs://go/ju/home");
            }
        } else {
            JuNavigator.from(errorView.getContext()).withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).toUri("jhs://go/ju/home");
        }
    }

}
