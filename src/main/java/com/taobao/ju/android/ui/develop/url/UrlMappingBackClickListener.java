/*
 * Back-arrow handler for the URL test screen that forwards the click to the hosting activity's
 * back handling, as if the system back key were pressed.
 */
package com.taobao.ju.android.ui.develop.url;

import android.view.View;

import com.taobao.verify.Verifier;

class UrlMappingBackClickListener implements View.OnClickListener {
    final UrlMappingForDevelopFragment fragment;

    UrlMappingBackClickListener(UrlMappingForDevelopFragment fragment) {
        this.fragment = fragment;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(View v) {
        this.fragment.getJuActivity().onBackPressed();
    }
}
