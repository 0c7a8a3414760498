/*
 * Click handler for the URL-mapping developer screen's back button: a click asks the fragment's
 * hosting Ju activity to run its normal back navigation through onBackPressed.
 */
package com.taobao.ju.android.ui.develop.url;

import android.view.View;

import com.taobao.verify.Verifier;

/**
 * 后退按钮Listener
 *
 */
class BackClickListener implements View.OnClickListener {

    final UrlMappingForDevelopFragment fragment;

    BackClickListener(final UrlMappingForDevelopFragment fragment) {
        this.fragment = fragment;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(final View v) {
        fragment.getJuActivity().onBackPressed();
    }
}
