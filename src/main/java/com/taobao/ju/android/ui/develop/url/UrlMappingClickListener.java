/*
 * Click handler for one URL test entry that opens the route formed by a fixed scheme prefix plus
 * the stored text.
 */
package com.taobao.ju.android.ui.develop.url;

import android.view.View;

import com.taobao.ju.android.common.nav.JuNav;
import com.taobao.verify.Verifier;

class UrlMappingClickListener implements View.OnClickListener {
    final UrlMappingForDevelopFragment fragment;
    final String url;

    UrlMappingClickListener(UrlMappingForDevelopFragment fragment, String str) {
        this.fragment = fragment;
        this.url = str;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(View v) {
        JuNav.from(v.getContext()).toUri("jhs://go/ju/" + this.url);
    }
}
