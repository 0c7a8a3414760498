/*
 * Concrete WebViewState with no added members, built either empty or restored from a saved Bundle.
 */
package com.taobao.ju.android.h5.props;

import android.os.Bundle;

import com.taobao.verify.Verifier;

public class DefaultWebViewState extends WebViewState {

    public DefaultWebViewState() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public DefaultWebViewState(Bundle bundle) {
        super(bundle);
    }

}
