/*
 * Handles a click on the no-data page by opening the link stored under "url" in the fragment's
 * mConfigMap, or the home route when that link is not usable.
 */
package com.taobao.ju.android.common.errorpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.sdk.util.StringUtil;

class NoDataClickListener implements View.OnClickListener {

    final JuPageErrorOrLoadingFragment fragment;

    NoDataClickListener(JuPageErrorOrLoadingFragment juPageErrorOrLoadingFragment) {
        fragment = juPageErrorOrLoadingFragment;
    }

    @Override
    public void onClick(View v) {
        // 无数据点击事件
        String url = (String) fragment.mConfigMap.get("url");
        // The same bundle, with go_home_index set, serves both home fallbacks below.
        Bundle bundle = new Bundle();
        //白屏化地址无效时，直接跳首页
        bundle.putBoolean("go_home_index", true);
        // The link is tried only when it is non-empty and StringUtil.isUrl accepts it. Otherwise,
        // or when navigation throws, the home route opens with FLAG_ACTIVITY_CLEAR_TOP.
        if (StringUtil.isNotEmpty(url) && StringUtil.isUrl(url)) {
            try {
                //仅跳转 webview 或 http(s) 地址
                if (url.startsWith("jhs://go/ju/webview") || url.startsWith("http") || url.startsWith("https")) {
                    JuNavigator.from(fragment.getActivity()).toUri(url);
                }
            } catch (Exception e) {
                // 容错
                JuNavigator.from(fragment.getActivity())
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).withExtras(bundle)
                        .toUri("jhs://go/ju/home");
            }
        } else {
            JuNavigator.from(fragment.getActivity())
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).withExtras(bundle)
                    .toUri("jhs://go/ju/home");
        }
    }

}
