/*
 * Opens the clicked row's URL by appending it to a fixed jhs scheme prefix and navigating there
 * with JuNavigator, using the clicked view's context.
 */
package com.taobao.ju.android.ui.develop.url;

import android.content.Context;
import android.view.View;

import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.verify.Verifier;

/**
 * url点击跳转Listener
 *
 */
class UrlClickListener implements View.OnClickListener {

    final UrlMappingForDevelopFragment fragment;
    final String url;

    UrlClickListener(final UrlMappingForDevelopFragment fragment, final String url) {
        this.fragment = fragment;
        this.url = url;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(final View v) {
        Context context = v.getContext();
        JuNavigator.from(context).toUri("jhs://go/ju/" + url);
    }
}
