/*
 * Releases a template window's Duktape context, then zeroes the window's stored context handle.
 */
package com.alipay.android.app.template;

import com.taobao.verify.Verifier;

class DuktapeReleaseRunnable implements Runnable {

    final TemplateWindow window;

    DuktapeReleaseRunnable(TemplateWindow window) {
        this.window = window;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void run() {
        window.releaseDuktapeContext(window);
        // Zeroed only after the release call returns, so the field no longer holds the released
        // handle.
        window.duktapeCtx = 0;
    }
}
