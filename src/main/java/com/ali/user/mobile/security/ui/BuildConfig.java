package com.ali.user.mobile.security.ui;

import com.taobao.verify.Verifier;

public final class BuildConfig {
    public final static boolean DEBUG = true;

    public BuildConfig() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
}
